package com.app.base

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.app.base.data.app.AppDataSource
import com.app.base.data.app.Storage
import com.app.base.data.app.StorageManager
import com.app.base.data.models.User
import com.alibaba.android.arouter.launcher.ARouter
import com.app.base.router.AppRouter
import com.app.base.router.RouteTables
import com.blankj.utilcode.util.Utils
import java.lang.ref.WeakReference
import javax.inject.Inject

/**
 * The Application base of the app (HiltAppContext extends it). Its companion hands out the
 * app-wide services to code that has no injection of its own: the storage manager, the
 * [AppDataSource] (login state and user), the [NetworkGuard], the [AppRouter] and the application
 * itself. The callers reach these under many names; each alias below returns one of them.
 */
abstract class AppContext : Application() {

    @Inject
    lateinit var storageManager: dagger.Lazy<StorageManager>

    @Inject
    lateinit var appDataSource: dagger.Lazy<AppDataSource>

    private var resumedActivity: WeakReference<Activity>? = null

    private var searchFlag = false

    abstract fun isReadAgreementAccepted(): Boolean

    abstract fun navigateToLauncher(activity: Activity)

    override fun onCreate() {
        context = this
        super.onCreate()
        // The route tables first: ARouter.init looks up its own services by route.
        RouteTables.register()
        ARouter.init(this)
        // The top activity that the dialog helpers read (ActivityUtils.getTopActivity()) is tracked from here.
        Utils.init(this)
        registerActivityLifecycleCallbacks(ResumedActivityTracker())
        if (isReadAgreementAccepted()) {
            appInitializer().initialize()
        }
    }

    /**
     * Runs once, after the user accepted the agreement (at once on later starts): subclasses start
     * the parts that may only run with the user's consent here.
     */
    protected open fun onAgreementAccepted() {}

    // What the callers reach through get()/instance()/current() and the other names of the application.
    fun stableStorage(): Storage = storageManager.get().stableStorage()

    fun homeStorage(): Storage = storageManager.get().homeStorage()

    fun runner(): StorageManager = storageManager.get()

    fun user(): User = appDataSource.get().user()

    fun userLogined(): Boolean = appDataSource.get().userLogined()

    fun saveUser(user: User) = appDataSource.get().saveUser(user)

    fun checkLogin(needLogin: Boolean): Boolean = appDataSource.get().checkLogin(needLogin)

    fun isLoggined(needLogin: Boolean): Boolean = checkLogin(needLogin)

    fun checkNetwork(showTips: Boolean): Boolean = NetworkGuard.checkNetwork(showTips)

    fun check(showTips: Boolean): Boolean = NetworkGuard.checkNetwork(showTips)

    fun checkAccess(showTips: Boolean): Boolean = NetworkGuard.checkNetwork(showTips)

    fun checkAvailable(showTips: Boolean): Boolean = NetworkGuard.checkNetwork(showTips)

    fun setSearchFlag(searching: Boolean) {
        searchFlag = searching
    }

    private inner class ResumedActivityTracker : ActivityLifecycleCallbacks {
        override fun onActivityResumed(activity: Activity) {
            resumedActivity = WeakReference(activity)
        }

        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {
            if (resumedActivity?.get() === activity) resumedActivity = null
        }
    }

    /** Runs what waits for the user's consent, once per process. */
    class AppInitializer internal constructor(private val app: AppContext) {
        private var initialized = false

        @Synchronized
        fun initialize() {
            if (initialized) return
            initialized = true
            app.onAgreementAccepted()
        }
    }

    companion object {
        @get:JvmName("application")
        lateinit var context: AppContext

        private val router = AppRouter()

        private val initializer by lazy { AppInitializer(context) }

        // The application (Context) and the hub of the members above.
        @JvmStatic
        fun get(): AppContext = context

        @JvmStatic
        fun getInstance(): AppContext = context

        fun instance(): AppContext = context

        fun current(): AppContext = context

        fun getContext(): AppContext = context

        fun context(): AppContext = context

        fun app(): AppContext = context

        @get:JvmName("appProperty")
        val app: AppContext get() = context

        fun env(): AppContext = context

        fun dataContext(): AppContext = context

        /** The current resumed activity, or null when none is in front. */
        fun getAppActivity(): Activity? = context.resumedActivity?.get()

        fun appInitializer(): AppInitializer = initializer

        // This companion under other names, for chains such as AppContext.instance.appComponent().
        @get:JvmName("companion")
        val instance: Companion get() = this

        val appContext: Companion get() = this

        // The storage manager.
        @JvmStatic
        fun storageManager(): StorageManager = context.storageManager.get()

        val storageManager: StorageManager get() = storageManager()

        fun dataManager(): StorageManager = storageManager()
        val dataManager: StorageManager get() = storageManager()
        fun storage(): StorageManager = storageManager()
        fun storageProvider(): StorageManager = storageManager()
        fun appBridge(): StorageManager = storageManager()
        fun storageContext(): StorageManager = storageManager()
        fun getClientState(): StorageManager = storageManager()
        fun getStorage(): StorageManager = storageManager()
        fun dataSource(): StorageManager = storageManager()
        fun services(): StorageManager = storageManager()
        fun appComponent(): StorageManager = storageManager()
        @get:JvmName("appComponentProperty")
        val appComponent: StorageManager get() = storageManager()
        fun getAppComponent(): StorageManager = storageManager()
        fun getApp(): StorageManager = storageManager()
        fun di(): StorageManager = storageManager()
        fun getAppAccountInstance(): StorageManager = storageManager()
        fun storageProcessor(): StorageManager = storageManager()
        fun dataComponent(): StorageManager = storageManager()
        val module: StorageManager get() = storageManager()
        val supplier: StorageManager get() = storageManager()
        val sharedComponent: StorageManager get() = storageManager()
        val diskCache: StorageManager get() = storageManager()

        // The data source: login state and the user.
        @JvmStatic
        fun appDataSource(): AppDataSource = context.appDataSource.get()

        val appDataSource: AppDataSource get() = appDataSource()

        fun userManager(): AppDataSource = appDataSource()
        val userManager: AppDataSource get() = appDataSource()
        fun accountManager(): AppDataSource = appDataSource()
        val accountManager: AppDataSource get() = appDataSource()
        fun loginManager(): AppDataSource = appDataSource()
        fun user(): AppDataSource = appDataSource()
        fun userData(): AppDataSource = appDataSource()
        fun appData(): AppDataSource = appDataSource()
        fun account(): AppDataSource = appDataSource()
        fun loginChecker(): AppDataSource = appDataSource()
        fun loginHelper(): AppDataSource = appDataSource()
        fun passport(): AppDataSource = appDataSource()
        fun userDataSource(): AppDataSource = appDataSource()
        fun getUserService(): AppDataSource = appDataSource()
        val userProvider: AppDataSource get() = appDataSource()
        fun loginService(): AppDataSource = appDataSource()
        fun appAccount(): AppDataSource = appDataSource()
        fun userComponent(): AppDataSource = appDataSource()
        fun analysis(): AppDataSource = appDataSource()
        val loginStateManager: AppDataSource get() = appDataSource()

        // The network guard.
        fun networkChecker(): NetworkGuard = NetworkGuard
        val networkChecker: NetworkGuard get() = NetworkGuard
        fun networkState(): NetworkGuard = NetworkGuard
        fun networkUtil(): NetworkGuard = NetworkGuard
        fun accessGuard(): NetworkGuard = NetworkGuard
        val accessGuard: NetworkGuard get() = NetworkGuard
        fun accessChecker(): NetworkGuard = NetworkGuard
        fun checker(): NetworkGuard = NetworkGuard
        fun accountChecker(): NetworkGuard = NetworkGuard
        fun getLoadDialogUseCase(): NetworkGuard = NetworkGuard
        fun requestGuard(): NetworkGuard = NetworkGuard
        fun appState(): NetworkGuard = NetworkGuard
        fun getConfig(): NetworkGuard = NetworkGuard
        fun getAppActions(): NetworkGuard = NetworkGuard
        fun appStatus(): NetworkGuard = NetworkGuard
        fun appSettings(): NetworkGuard = NetworkGuard
        fun appConfig(): NetworkGuard = NetworkGuard
        val configManager: NetworkGuard get() = NetworkGuard

        // The router.
        fun router(): AppRouter = router
        fun appRouter(): AppRouter = router
    }
}
