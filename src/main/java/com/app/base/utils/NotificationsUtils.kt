/*
 * Opens the system's app details settings screen for this app.
 */
package com.app.base.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

object NotificationsUtils {

    /** Opens the system settings screen of this app (permissions, notifications). */
    @JvmStatic
    fun openSetScreen(context: Context) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
        // Starting an activity from a non-Activity context requires a new task; without the flag,
        // startActivity throws.
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
