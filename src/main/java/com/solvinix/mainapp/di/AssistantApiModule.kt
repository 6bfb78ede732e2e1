/*
 * Supplies one app-wide AssistantApi, created from the injected RetrofitHelp, to anything injected
 * from the application component.
 */
package com.solvinix.mainapp.di

import com.calnovio.library.net.RetrofitHelp
import com.solvinix.mainapp.home.presentation.assistant.data.AssistantApi
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ApplicationComponent
import javax.inject.Singleton

/** AssistantApi is served by the app's Retrofit (RetrofitHelp). */
@Module
@InstallIn(ApplicationComponent::class)
object AssistantApiModule {

    @Provides
    @Singleton
    fun provideAssistantApi(retrofitHelp: RetrofitHelp): AssistantApi = retrofitHelp.create(AssistantApi::class.java)
}
