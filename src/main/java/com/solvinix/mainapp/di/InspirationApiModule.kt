/*
 * Supplies one app-wide InspirationApi, created from the injected RetrofitHelp, to anything
 * injected from the application component.
 */
package com.solvinix.mainapp.di

import com.calnovio.library.net.RetrofitHelp
import com.solvinix.mainapp.home.presentation.inspiration.data.InspirationApi
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ApplicationComponent
import javax.inject.Singleton

/** InspirationApi is served by the app's Retrofit (RetrofitHelp). */
@Module
@InstallIn(ApplicationComponent::class)
object InspirationApiModule {

    @Provides
    @Singleton
    fun provideInspirationApi(retrofitHelp: RetrofitHelp): InspirationApi = retrofitHelp.create(InspirationApi::class.java)
}
