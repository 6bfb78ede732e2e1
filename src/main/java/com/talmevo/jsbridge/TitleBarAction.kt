package com.talmevo.jsbridge

import android.app.Activity
import android.view.KeyEvent
import android.view.View
import com.talmevo.jsbridge.utils.WebViewTitleBar

/**
 * A click of the web activity's title bar: 0 back (as the back key, so the page type decides),
 * 1 close, 2 share and 3 help (to the activity's title bar listener).
 */
class TitleBarAction(private val type: Int, private val activity: Activity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val listener = activity as? WebViewTitleBar.TitleBarListener
        when (type) {
            0 -> activity.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
            1 -> activity.finish()
            2 -> listener?.onShareClick()
            3 -> listener?.onHelpClick()
        }
    }
}
