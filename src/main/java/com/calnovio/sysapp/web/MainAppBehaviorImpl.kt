package com.calnovio.sysapp.web

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.android.base.app.dialog.LoadingDialog
import com.talmevo.jsbridge.MainAppBehavior
import com.talmevo.jsbridge.WebViewActivityCallback

/**
 * The app's behaviour for its web pages: the loading dialog a page asks for. [callback] is the web
 * page that set it up last (its fragments clear it when their view goes).
 */
class MainAppBehaviorImpl : MainAppBehavior {

    var callback: WebViewActivityCallback? = null

    private val handler = Handler(Looper.getMainLooper())
    private var dialog: LoadingDialog? = null

    override fun showLoading(activity: Activity?, show: Boolean, text: String?, time: Long) {
        handler.removeCallbacksAndMessages(null)
        dialog?.dismiss()
        dialog = null
        if (!show || activity == null || activity.isFinishing) return
        dialog = LoadingDialog(activity).apply {
            setMessage(text)
            show()
        }
        if (time > 0) {
            handler.postDelayed({ showLoading(activity, false, null, 0) }, time)
        }
    }
}
