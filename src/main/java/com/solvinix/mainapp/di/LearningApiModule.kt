/*
 * Supplies one app-wide LearningApi, created from the injected RetrofitHelp, to anything injected
 * from the application component.
 */
package com.solvinix.mainapp.di

import com.calnovio.library.net.RetrofitHelp
import com.solvinix.mainapp.home.presentation.learning.data.LearningApi
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ApplicationComponent
import javax.inject.Singleton

/** LearningApi is served by the app's Retrofit (RetrofitHelp). */
@Module
@InstallIn(ApplicationComponent::class)
object LearningApiModule {

    @Provides
    @Singleton
    fun provideLearningApi(retrofitHelp: RetrofitHelp): LearningApi = retrofitHelp.create(LearningApi::class.java)
}
