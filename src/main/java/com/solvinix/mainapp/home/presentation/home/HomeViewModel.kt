/*
 * Loads home data from HomeRepository on the IO scheduler and hands it to a caller callback on the
 * main thread. The callback always gets a non-null HomeDataNew, never an error.
 */
package com.solvinix.mainapp.home.presentation.home

import androidx.hilt.lifecycle.ViewModelInject
import com.android.base.app.mvvm.RxViewModel
import com.app.base.data.app.AppDataSource
import com.solvinix.mainapp.home.data.HomeDataNew
import com.solvinix.mainapp.home.data.HomeRepository
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class HomeViewModel @ViewModelInject constructor(val appDataSource: AppDataSource, private val repository: HomeRepository) :
    RxViewModel() {

    fun loadHomeInfo(onResponse: (HomeDataNew) -> Unit) {
        repository
            .loadHomeInfo()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose()
            .subscribe(
                Consumer {
                    // An empty result becomes a default HomeDataNew through orElse.
                    onResponse.invoke(it.orElse(HomeDataNew()))
                },
                Consumer {
                    // Any error also yields a default HomeDataNew, so the caller cannot tell a
                    // failure from an empty result.
                    onResponse.invoke(HomeDataNew())
                })
    }

}
