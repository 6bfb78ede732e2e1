package com.solvinix.mainapp.login

import android.os.Handler
import android.os.Looper
import com.alibaba.android.arouter.launcher.ARouter
import com.app.base.router.RouterPath
import com.calnovio.library.net.NetLibary
import com.solvinix.mainapp.data.doLogout

/**
 * What the app does when a request finds the session expired (HTTP 401 from the stream client,
 * the server's login codes 20000/20001): the local session is dropped and the login page opens.
 * The app registers it with NetLibary at start. Requests report from any thread, so the work is
 * posted to the main thread.
 */
object LoginExpiredHandler : NetLibary.ApiHandler {

    override fun isLoginExpired() {
        Handler(Looper.getMainLooper()).post {
            doLogout()
            ARouter.getInstance().build(RouterPath.Main.PATH_LOGIN).navigation()
        }
    }
}
