/*
 * Keeps the current user in memory, persists it in user storage and publishes every change through
 * a BehaviorProcessor that replays the latest user to new subscribers. Construction loads the
 * stored user or NOT_LOGIN, saveUser pushes the token and mid into the network and collect
 * libraries before storing, and logout either waits for the server or clears local state at once.
 * The remaining methods wrap AppApi calls for the audit check, push registration and admin member
 * or balance changes, reducing each reply to a Boolean stream or a Completable.
 */
package com.app.base.data.app

import android.content.Context
import android.os.Build

import cn.gravity.android.AndroidUiUtils

import com.app.base.AppContext
import com.app.base.data.models.AddBalanceRequest
import com.app.base.data.models.AddMemberRequest
import com.app.base.data.models.Device
import com.app.base.data.models.User
import com.app.base.utils.VideoCacheUtil
import com.blankj.utilcode.util.AppUtils
import com.calnovio.lib.collect.CollectConstants
import com.calnovio.lib_data_report.GravityEngineSDKUtil
import com.calnovio.library.net.NetLibary
import com.calnovio.library.net.RetrofitHelp
import com.calnovio.library.net.rxjava.optionalExtractor
import com.calnovio.library.net.rxjava.resultChecker
import com.calnovio.library.net.rxjava.resultExtractor

import timber.log.Timber

import io.reactivex.processors.BehaviorProcessor

import java.util.concurrent.CountDownLatch

class AppRepository(
        private val context: Context,
        retrofitHelp: RetrofitHelp,
        private val storageManager: StorageManager)
    : AppDataSource {

    companion object {
        /**
         * Storage key under which the logged-in User entity is saved and read back at
         * construction.
         */
        private const val APP_USER_KEY: String = "sys_user_login_key"
        /**
         * Storage key for the last audit-check flag; isCheckMode reads it with false as the
         * default.
         */
        private const val CHECK_MODE_KEY: String = "login_is_check"
    }

    /**
     * The Retrofit service is created on first access, not at construction.
     */
    private val obtainAppApi: Lazy<AppApi> = lazy { retrofitHelp.create(AppApi::class.java) }

    /**
     * One latch with count 1, shared by every caller of collectionCDL; this class never counts it
     * down.
     */
    private val collectionCDL :Lazy<CountDownLatch> = lazy { CountDownLatch(1) }

    private val observableUser: BehaviorProcessor<User> = BehaviorProcessor.create()

    private var currentUser: User = User.NOT_LOGIN

    private val userStorage = storageManager.userStorage()

    init {
        // A missing or null stored entity starts the repository as NOT_LOGIN.
        val loginInfo = userStorage.getEntity(APP_USER_KEY, User::class.java) as User? ?: User.NOT_LOGIN
        // 初始化用户登录状态
        currentUser = loginInfo
        observableUser.onNext(loginInfo)
    }


    override fun isCheckMode(): Boolean = userStorage.getBoolean(CHECK_MODE_KEY, false)

    /**
     * The Check flag is stored before it is emitted, so isCheckMode already returns it when a
     * subscriber sees the value.
     */
    override fun checkIfCheckMode(platform: String, versionName: String): io.reactivex.Flowable<Boolean> {
        val body = mapOf(
                "OsType" to "android",
                "Platform" to platform,
                "Version" to versionName
        )
        return obtainAppApi.value.checkAudit(body)
                .resultExtractor()
                .doOnNext { auditInfo ->
                    userStorage.putBoolean(CHECK_MODE_KEY, auditInfo.Check)
                }
                .map { it.Check }
    }

    override fun collectionCDL(): CountDownLatch {
        return collectionCDL.value
    }

    /**
     * Shares the instance lock with saveUserSynchronized and user(); tokens and session are reset
     * first, then NOT_LOGIN is published, then stored user data and the video cache are cleared.
     */
    @Synchronized
    private fun clearUserData() {
        Timber.d("start logout")
        CollectConstants.refreshSession()
        NetLibary.setUserToken("")
        NetLibary.setX_token_id("")
        CollectConstants.setMid(0)
        currentUser = User.NOT_LOGIN
        observableUser.onNext(currentUser)
        storageManager.clearUserAssociated()
        Timber.d("logout success")
        VideoCacheUtil.clearCache(AppContext.getContext())
    }

    override fun isShowExpiredDlg(): Boolean = true

    /**
     * With askRemote, local data is cleared only in doOnNext after resultChecker passes, so an
     * erroring request leaves the user logged in; without it, clearing happens immediately.
     */
    override fun logout(askRemote: Boolean): io.reactivex.Completable {
        if (askRemote) {
            val mid = user().mid
            val version = AppUtils.getAppVersionName()
            val model = Build.MODEL
            val channel = AndroidUiUtils.channel(context)
            val uuid = user().user_id
            val device = Device(3, mid, "", version, model, "", channel, uuid)
            return obtainAppApi.value.logout(device).resultChecker().doOnNext {
                clearUserData()
            }.ignoreElements()
        } else {
            clearUserData()
            return io.reactivex.Completable.complete()
        }
    }

    /**
     * Network and collect settings take the new token and mid before the user is stored and
     * published.
     */
    override fun saveUser(user: User) {
        NetLibary.setUserToken(user.token)
        NetLibary.setX_token_id(user.token)
        CollectConstants.setMid(user.mid)
        CollectConstants.refreshSession()
        GravityEngineSDKUtil.setUserSource(user.userSource_2)
        saveUserSynchronized(user)
    }

    override fun uploadPushDevice(device: Device): io.reactivex.Completable {
        return obtainAppApi.value.uploadPushDevice(device).resultChecker().ignoreElements()
    }

    override fun uploadPushDeviceToken(deviceToken: String): io.reactivex.Completable {
        // The token is sent under the single key device_token.
        val body = mapOf("device_token" to deviceToken)
        return obtainAppApi.value.uploadPushDeviceToken(body).resultChecker().ignoreElements()
    }

    /**
     * Memory, storage and the processor are updated together under the lock also used by
     * clearUserData.
     */
    @Synchronized
    private fun saveUserSynchronized(user: User) {
        currentUser = user
        userStorage.putEntity(APP_USER_KEY, user)
        observableUser.onNext(currentUser)
    }

    @Synchronized
    override fun user(): User {
        return currentUser
    }

    override fun addMember(request: AddMemberRequest): io.reactivex.Completable {
        // The fixed value goes in the x-admin-req header; ignoreElements drops any extracted
        // value, keeping only completion or error.
        return obtainAppApi.value.addMember(request, "calnovio").optionalExtractor().ignoreElements()
    }
    override fun addBalance(request: AddBalanceRequest): io.reactivex.Completable {
        return obtainAppApi.value.AddBalance(request, "calnovio").optionalExtractor().ignoreElements()
    }


    /**
     * Logged in means the current token is neither null nor empty.
     */
    override fun userLogined(): Boolean = !currentUser.token.isNullOrEmpty()

    /**
     * Subscribers get the current user first, then each later save or clear.
     */
    override fun observableUser(): BehaviorProcessor<User> = observableUser
}
