/*
 * Supplies one app-wide AIVideoApi, created from the injected RetrofitHelp, to anything injected
 * from the application component.
 */
package com.solvinix.mainapp.di

import com.calnovio.library.net.RetrofitHelp
import com.solvinix.mainapp.aivideo.data.AIVideoApi
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ApplicationComponent
import javax.inject.Singleton

/** AIVideoApi is served by the app's Retrofit (RetrofitHelp). */
@Module
@InstallIn(ApplicationComponent::class)
object AIVideoApiModule {

    @Provides
    @Singleton
    fun provideAIVideoApi(retrofitHelp: RetrofitHelp): AIVideoApi = retrofitHelp.create(AIVideoApi::class.java)
}
