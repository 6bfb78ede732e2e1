/*
 * Provides AppDataSource as an AppRepository built from the application context, the app's
 * RetrofitHelp and its StorageManager, all taken from the application component.
 */
package com.solvinix.mainapp.di

import android.content.Context
import com.app.base.data.app.AppDataSource
import com.app.base.data.app.AppRepository
import com.app.base.data.app.StorageManager
import com.calnovio.library.net.RetrofitHelp
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ApplicationComponent
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton

/** The signed-in user, app-wide: one AppRepository behind every AppDataSource. */
@Module
@InstallIn(ApplicationComponent::class)
object AppDataModule {

    @Provides
    @Singleton
    fun provideAppDataSource(
        @ApplicationContext context: Context,
        retrofitHelp: RetrofitHelp,
        storageManager: StorageManager
    ): AppDataSource = AppRepository(context, retrofitHelp, storageManager)
}
