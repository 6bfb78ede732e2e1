/*
 * Tells whether the device maker string is OPPO, in any letter case.
 */
package com.android.base.utils.android

import android.os.Build

object DevicesUtils {
    @JvmStatic
    fun isOppo(): Boolean = Build.MANUFACTURER.equals("OPPO", ignoreCase = true)
}
