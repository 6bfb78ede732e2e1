/*
 * Gives the system display metrics, which are not tied to any app Context.
 */
package com.android.base.utils

import android.content.res.Resources
import android.util.DisplayMetrics

object BaseUtils {
    @JvmStatic
    fun getDisplayMetrics(): DisplayMetrics = Resources.getSystem().displayMetrics
}
