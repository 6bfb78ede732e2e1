/*
 * Supplies one app-wide AIDrawApi, created from the injected RetrofitHelp, to anything injected
 * from the application component.
 */
package com.solvinix.mainapp.di

import com.calnovio.library.net.RetrofitHelp
import com.solvinix.mainapp.aidraw.data.AIDrawApi
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ApplicationComponent
import javax.inject.Singleton

/** AIDrawApi is served by the app's Retrofit (RetrofitHelp). */
@Module
@InstallIn(ApplicationComponent::class)
object AIDrawApiModule {

    @Provides
    @Singleton
    fun provideAIDrawApi(retrofitHelp: RetrofitHelp): AIDrawApi = retrofitHelp.create(AIDrawApi::class.java)
}
