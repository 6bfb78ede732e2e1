/*
 * Supplies one app-wide AIPImgApi, created from the injected RetrofitHelp, to anything injected
 * from the application component.
 */
package com.solvinix.mainapp.di

import com.calnovio.library.net.RetrofitHelp
import com.solvinix.mainapp.aipimg.data.AIPImgApi
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ApplicationComponent
import javax.inject.Singleton

/** AIPImgApi is served by the app's Retrofit (RetrofitHelp). */
@Module
@InstallIn(ApplicationComponent::class)
object AIPImgApiModule {

    @Provides
    @Singleton
    fun provideAIPImgApi(retrofitHelp: RetrofitHelp): AIPImgApi = retrofitHelp.create(AIPImgApi::class.java)
}
