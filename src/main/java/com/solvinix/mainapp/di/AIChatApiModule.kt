/*
 * Supplies one app-wide AIChatApi, created from the injected RetrofitHelp, to anything injected
 * from the application component.
 */
package com.solvinix.mainapp.di

import com.calnovio.library.net.RetrofitHelp
import com.solvinix.mainapp.aichat.data.AIChatApi
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ApplicationComponent
import javax.inject.Singleton

/** AIChatApi is served by the app's Retrofit (RetrofitHelp). */
@Module
@InstallIn(ApplicationComponent::class)
object AIChatApiModule {

    @Provides
    @Singleton
    fun provideAIChatApi(retrofitHelp: RetrofitHelp): AIChatApi = retrofitHelp.create(AIChatApi::class.java)
}
