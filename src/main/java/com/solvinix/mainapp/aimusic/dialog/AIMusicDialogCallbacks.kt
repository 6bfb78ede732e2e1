/*
 * Holds a context and nullable confirm and cancel hooks for a dialog.
 */
package com.solvinix.mainapp.aimusic.dialog

import android.content.Context

class AIMusicDialogCallbacks(
    val context: Context) {

    var confirmCallback: (() -> Unit)? = null

    var cancelCallback: (() -> Unit)? = null
}
