package com.android.base.utils.android

import android.content.Context
import android.provider.Settings

object XAppUtils {
    /** Whether the user lets the screen follow the device's rotation. */
    @JvmStatic
    fun isScreenAutoRotate(context: Context): Boolean =
        Settings.System.getInt(context.contentResolver, Settings.System.ACCELEROMETER_ROTATION, 0) == 1
}
