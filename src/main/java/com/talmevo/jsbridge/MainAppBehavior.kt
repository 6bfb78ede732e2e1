package com.talmevo.jsbridge

import android.app.Activity

/** What the app does for its web pages (see [MainAppInjector]). */
interface MainAppBehavior {
    /** Shows ([show]) or hides the loading dialog; a positive [time] (ms) hides it by itself. */
    fun showLoading(activity: Activity?, show: Boolean, text: String?, time: Long)
}
