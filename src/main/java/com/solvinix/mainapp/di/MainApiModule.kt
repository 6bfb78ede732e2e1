/*
 * Hilt module installed app-wide that supplies a single MainApi to every class that injects it.
 */
package com.solvinix.mainapp.di

import com.calnovio.library.net.RetrofitHelp
import com.solvinix.mainapp.data.MainApi
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ApplicationComponent
import javax.inject.Singleton

/** MainApi is served by the app's Retrofit (RetrofitHelp). */
@Module
@InstallIn(ApplicationComponent::class)
object MainApiModule {

    @Provides
    @Singleton
    fun provideMainApi(retrofitHelp: RetrofitHelp): MainApi = retrofitHelp.create(MainApi::class.java)
}
