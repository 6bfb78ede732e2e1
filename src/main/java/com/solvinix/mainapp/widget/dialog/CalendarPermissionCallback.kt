/*
 * Handles the result of a calendar permission request. When it is granted, the tip owner's dialog
 * adds a calendar event. When it is denied, nothing more happens while the system would still show
 * a rationale. Otherwise the first such denial stores a persistent flag, and every later one shows
 * a confirm dialog with OpenCalendarSettingsCallback.
 */
package com.solvinix.mainapp.widget.dialog

import android.Manifest
import android.app.Activity
import androidx.core.app.ActivityCompat
import com.app.base.AppContext
import com.calnovio.common.permission.PermissionHelper
import com.app.base.widget.dialog.showConfirmDialog

internal class CalendarPermissionCallback(private val owner: CalendarTipOwner) :
    PermissionHelper.PermissionRequestCallback {
    override fun result(success: Boolean) {
        if (success) {
            owner.tipLambda.let { it.dialog.addCalendarEvent(it.context) }
        } else {
            owner.tipLambda.let {
                // Android returns false here after the user picks "don't ask again". The context
                // must be an Activity, or this cast throws.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(
                        it.context as Activity, Manifest.permission.WRITE_CALENDAR
                    )
                ) {
                    val hasRefuse = AppContext.app.runner()
                        .stableStorage()
                        .getBoolean("isRefuseCalendarPermission", false)
                    // The first such denial only stores the flag; later ones go to showConfirmDialog.
                    if (hasRefuse) {
                        it.context.showConfirmDialog(OpenCalendarSettingsCallback(this))
                    } else {
                        AppContext.app.runner()
                            .stableStorage()
                            .putBoolean("isRefuseCalendarPermission", true)
                    }
                }
            }
        }
    }
}
