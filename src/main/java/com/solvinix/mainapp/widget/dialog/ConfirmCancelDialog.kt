/*
 * Dialog builder that holds optional confirm and cancel callbacks, which stay null until set.
 */
package com.solvinix.mainapp.widget.dialog

import android.content.Context
import com.app.base.widget.dialog.DialogBuilder

class ConfirmCancelDialog(context: Context) : DialogBuilder(context) {
    var confirm: (() -> Unit)? = null

    var cancel: (() -> Unit)? = null
}
