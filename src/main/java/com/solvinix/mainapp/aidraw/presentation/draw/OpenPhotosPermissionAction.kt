/*
 * Runs as a dialog's confirm action, asks for read and write storage access, and sends the outcome
 * to OpenPhotosPermissionResult.
 */
package com.solvinix.mainapp.aidraw.presentation.draw

import android.Manifest
import android.app.Dialog
import com.calnovio.common.permission.PermissionHelper

/**
 * Requests the storage permissions when the dialog is confirmed.
 */
internal class OpenPhotosPermissionAction(
    val handler: OpenPhotosHandler,
) : (Dialog) -> Unit {
    override fun invoke(dialog: Dialog) {
        // The dialog goes unused. Passing this lets the result reach handler's viewModel and
        // context.
        PermissionHelper.request(handler.context, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE), OpenPhotosPermissionResult(this))
    }
}
