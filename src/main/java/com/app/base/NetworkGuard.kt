package com.app.base

import android.content.Context
import android.net.ConnectivityManager
import com.app.base.widget.dialog.ToastUtils2

/**
 * The check the screens run before an action that needs the network: true while a network is
 * connected; when none is and the argument is true, a toast says so. The callers reach it under
 * many names (AppContext.networkChecker(), accessGuard(), appState() ...), so each spelling is here.
 */
object NetworkGuard {

    @Suppress("DEPRECATION")
    fun checkNetwork(showTips: Boolean = false): Boolean {
        val manager = AppContext.get().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        val connected = manager?.activeNetworkInfo?.isConnected == true
        if (!connected && showTips) {
            ToastUtils2.show("网络不可用，请检查网络设置")
        }
        return connected
    }

    fun isConnected(showTips: Boolean = false): Boolean = checkNetwork(showTips)
    fun checkConnected(showTips: Boolean): Boolean = checkNetwork(showTips)
    fun check(showTips: Boolean): Boolean = checkNetwork(showTips)
    fun checkAccess(showTips: Boolean): Boolean = checkNetwork(showTips)
    fun canRequest(showTips: Boolean): Boolean = checkNetwork(showTips)
    fun checkAvailable(showTips: Boolean): Boolean = checkNetwork(showTips)
    fun isAvailable(showTips: Boolean): Boolean = checkNetwork(showTips)
    fun isReady(showTips: Boolean): Boolean = checkNetwork(showTips)
    fun isActive(showTips: Boolean): Boolean = checkNetwork(showTips)
    fun isFeatureEnabled(showTips: Boolean): Boolean = checkNetwork(showTips)
    fun isCustomerServiceOpen(showTips: Boolean): Boolean = checkNetwork(showTips)
    fun shouldReload(showTips: Boolean): Boolean = checkNetwork(showTips)
}
