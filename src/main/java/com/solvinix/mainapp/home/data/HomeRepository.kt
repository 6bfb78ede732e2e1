/*
 * Activity-scoped source of the home payload, with HomeApi injected through the constructor.
 */
package com.solvinix.mainapp.home.data

import com.calnovio.library.net.rxjava.optionalExtractor
import com.solvinix.mainapp.data.model.EmptyRequest
import optional.ApiResult
import dagger.hilt.android.scopes.ActivityScoped
import io.reactivex.Flowable
import javax.inject.Inject

@ActivityScoped
class HomeRepository @Inject constructor(
    private val homeApi: HomeApi,
) {
    fun loadHomeInfo(): Flowable<ApiResult<HomeDataNew>> {
        // Sends a fresh EmptyRequest to homeApi.homeData and passes the stream through
        // optionalExtractor, yielding a Flowable of ApiResult around HomeDataNew.
        return homeApi.homeData(EmptyRequest()).optionalExtractor()
    }
}
