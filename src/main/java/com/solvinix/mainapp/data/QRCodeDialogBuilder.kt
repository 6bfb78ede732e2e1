/*
 * Holds the options and callbacks for a QR-code dialog on top of DialogBuilder; it only stores
 * them, with their defaults.
 */
package com.solvinix.mainapp.data

import android.content.Context

import com.app.base.widget.dialog.DialogBuilder

class QRCodeDialogBuilder(context: Context): DialogBuilder(context) {
    var prefix = ""
    var isCount = false
    var shareWx: (() -> Unit)? = null
    var saveQrCode: (() -> Unit)? = null
    var showBottomTips = true
    var onClose: (Boolean) -> Unit = {}
}
