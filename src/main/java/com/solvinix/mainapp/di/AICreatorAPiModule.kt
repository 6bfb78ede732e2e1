/*
 * Supplies one app-wide AICreatorAPi, created from the injected RetrofitHelp, to anything injected
 * from the application component.
 */
package com.solvinix.mainapp.di

import com.calnovio.library.net.RetrofitHelp
import com.solvinix.mainapp.home.presentation.creator.data.AICreatorAPi
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ApplicationComponent
import javax.inject.Singleton

/** AICreatorAPi is served by the app's Retrofit (RetrofitHelp). */
@Module
@InstallIn(ApplicationComponent::class)
object AICreatorAPiModule {

    @Provides
    @Singleton
    fun provideAICreatorAPi(retrofitHelp: RetrofitHelp): AICreatorAPi = retrofitHelp.create(AICreatorAPi::class.java)
}
