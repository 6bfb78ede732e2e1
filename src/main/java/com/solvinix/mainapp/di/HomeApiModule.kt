/*
 * Supplies one app-wide HomeApi, created from the injected RetrofitHelp, to anything injected from
 * the application component.
 */
package com.solvinix.mainapp.di

import com.calnovio.library.net.RetrofitHelp
import com.solvinix.mainapp.home.data.HomeApi
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ApplicationComponent
import javax.inject.Singleton

/** HomeApi is served by the app's Retrofit (RetrofitHelp). */
@Module
@InstallIn(ApplicationComponent::class)
object HomeApiModule {

    @Provides
    @Singleton
    fun provideHomeApi(retrofitHelp: RetrofitHelp): HomeApi = retrofitHelp.create(HomeApi::class.java)
}
