/*
 * Supplies one app-wide CustomerServiceApi, created from the injected RetrofitHelp, to anything
 * injected from the application component.
 */
package com.solvinix.mainapp.di

import com.calnovio.library.net.RetrofitHelp
import com.solvinix.mainapp.setting.customerservice.data.CustomerServiceApi
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ApplicationComponent
import javax.inject.Singleton

/** CustomerServiceApi is served by the app's Retrofit (RetrofitHelp). */
@Module
@InstallIn(ApplicationComponent::class)
object CustomerServiceApiModule {

    @Provides
    @Singleton
    fun provideCustomerServiceApi(retrofitHelp: RetrofitHelp): CustomerServiceApi = retrofitHelp.create(CustomerServiceApi::class.java)
}
