package com.app.base

import android.app.Activity
import android.app.Application
import com.app.base.data.app.StorageManager
import javax.inject.Inject

/**
 * The Application base of the app (HiltAppContext extends it). Its companion hands out the
 * app-wide services to code that has no injection of its own.
 */
abstract class AppContext : Application() {

    @Inject
    lateinit var storageManager: dagger.Lazy<StorageManager>

    abstract fun isReadAgreementAccepted(): Boolean

    abstract fun navigateToLauncher(activity: Activity)

    override fun onCreate() {
        context = this
        super.onCreate()
    }

    companion object {
        lateinit var context: AppContext

        @JvmStatic
        fun storageManager(): StorageManager = context.storageManager.get()
    }
}
