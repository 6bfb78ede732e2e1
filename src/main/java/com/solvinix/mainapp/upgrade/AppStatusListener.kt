/*
 * One-shot app-status listener. On the first foreground event it unregisters itself, then runs the
 * stored function with the current top activity, if there is one. It ignores background events.
 */
package com.solvinix.mainapp.upgrade

import android.app.Activity
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.Utils

class AppStatusListener(private val function: (Activity) -> Unit) : Utils.OnAppStatusChangedListener {

    override fun onForeground(activity: Activity?) {
        AppUtils.unregisterAppStatusChangedListener(this)
        ActivityUtils.getTopActivity()?.let {
            function(it)
        }
    }

    override fun onBackground(activity: Activity?) = Unit
}
