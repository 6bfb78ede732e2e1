/*
 * Hilt module installed app-wide that supplies the sign-in home screen's SignInHomeApi as a single
 * shared instance.
 */
package com.solvinix.mainapp.di

import com.calnovio.library.net.RetrofitHelp
import com.solvinix.mainapp.signin.data.SignInHomeApi
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ApplicationComponent
import javax.inject.Singleton

/** SignInHomeApi is served by the app's Retrofit (RetrofitHelp). */
@Module
@InstallIn(ApplicationComponent::class)
object SignInHomeApiModule {

    @Provides
    @Singleton
    fun provideSignInHomeApi(retrofitHelp: RetrofitHelp): SignInHomeApi = retrofitHelp.create(SignInHomeApi::class.java)
}
