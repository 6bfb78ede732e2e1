package com.android.base.utils.android

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

object SoftKeyboardUtils {

    /** Hides the keyboard that [view] (or whatever has focus in its window) brought up. */
    @JvmStatic
    fun hideSoftInput(view: View?) {
        view ?: return
        val manager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        manager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    @JvmStatic
    fun hideSoftInput(activity: Activity) = hideSoftInput(activity.currentFocus ?: activity.window.decorView)
}
