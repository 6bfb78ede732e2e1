package com.app.base.data.app

import com.app.base.AppContext
import com.app.base.data.models.AddBalanceRequest
import com.app.base.data.models.AddMemberRequest
import com.app.base.data.models.Device
import com.app.base.data.models.User
import com.app.base.router.RouterPath
import io.reactivex.Completable
import io.reactivex.Flowable
import java.util.concurrent.CountDownLatch

/**
 * The app's account data: the logged-in user, login state, logout, push device and the review
 * ("check") mode. AppRepository implements it.
 */
interface AppDataSource {

    fun isCheckMode(): Boolean

    fun checkIfCheckMode(platform: String, versionName: String): Flowable<Boolean>

    fun collectionCDL(): CountDownLatch

    fun isShowExpiredDlg(): Boolean

    fun logout(askRemote: Boolean): Completable

    fun saveUser(user: User)

    fun uploadPushDevice(device: Device): Completable

    fun uploadPushDeviceToken(deviceToken: String): Completable

    fun user(): User

    fun addMember(request: AddMemberRequest): Completable

    fun addBalance(request: AddBalanceRequest): Completable

    fun userLogined(): Boolean

    fun observableUser(): Flowable<User>

    /**
     * True when a user is logged in. Otherwise false, and with [needLogin] the login screen opens.
     */
    fun checkLogin(needLogin: Boolean): Boolean {
        if (userLogined()) return true
        if (needLogin) {
            AppContext.router().build(RouterPath.Main.PATH_LOGIN).navigation()
        }
        return false
    }

    // The same check under the names the callers use.
    fun isLogin(needLogin: Boolean): Boolean = checkLogin(needLogin)

    fun isLoggedIn(needLogin: Boolean): Boolean = checkLogin(needLogin)

    fun checkLoginStatus(needLogin: Boolean): Boolean = checkLogin(needLogin)

    fun isLoginThenLoginTrigger(needLogin: Boolean): Boolean = checkLogin(needLogin)

    // The stores that callers reach through the data source.
    fun stableStorage(): Storage = AppContext.storageManager().stableStorage()

    fun pImgParamsStorage(): Storage = AppContext.storageManager().pImgParamsStorage()
}
