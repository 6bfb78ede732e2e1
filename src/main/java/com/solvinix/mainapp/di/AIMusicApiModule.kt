/*
 * Supplies one app-wide AIMusicApi, created from the injected RetrofitHelp, to anything injected
 * from the application component.
 */
package com.solvinix.mainapp.di

import com.calnovio.library.net.RetrofitHelp
import com.solvinix.mainapp.aimusic.data.AIMusicApi
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ApplicationComponent
import javax.inject.Singleton

/** AIMusicApi is served by the app's Retrofit (RetrofitHelp). */
@Module
@InstallIn(ApplicationComponent::class)
object AIMusicApiModule {

    @Provides
    @Singleton
    fun provideAIMusicApi(retrofitHelp: RetrofitHelp): AIMusicApi = retrofitHelp.create(AIMusicApi::class.java)
}
