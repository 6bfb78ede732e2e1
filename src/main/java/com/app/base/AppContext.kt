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

        // Other names callers use for the storage manager (storage role; the other roles are app-base's).
        val storageManager: StorageManager get() = storageManager()
        val dataManager: StorageManager get() = storageManager()
        val module: StorageManager get() = storageManager()
        val supplier: StorageManager get() = storageManager()
        val sharedComponent: StorageManager get() = storageManager()
        @get:JvmName("appComponentValue")
        val appComponent: StorageManager get() = storageManager()
        val diskCache: StorageManager get() = storageManager()
        val a: Companion get() = this
        fun d(): StorageManager = storageManager()
        @JvmStatic fun dataManager(): StorageManager = storageManager()
        @JvmStatic fun dataSource(): StorageManager = storageManager()
        @JvmStatic fun storage(): StorageManager = storageManager()
        @JvmStatic fun storageProvider(): StorageManager = storageManager()
        @JvmStatic fun storageContext(): StorageManager = storageManager()
        @JvmStatic fun storageProcessor(): StorageManager = storageManager()
        @JvmStatic fun appBridge(): StorageManager = storageManager()
        @JvmStatic fun getClientState(): StorageManager = storageManager()
        @JvmStatic fun getStorage(): StorageManager = storageManager()
        @JvmStatic fun services(): StorageManager = storageManager()
        @JvmStatic fun appComponent(): StorageManager = storageManager()
        @JvmStatic fun getAppComponent(): StorageManager = storageManager()
        @JvmStatic fun getApp(): StorageManager = storageManager()
        @JvmStatic fun di(): StorageManager = storageManager()
        @JvmStatic fun getAppAccountInstance(): StorageManager = storageManager()
        @JvmStatic fun dataComponent(): StorageManager = storageManager()
    }
}
