/*
 * Dialog builder holding nullable confirm and cancel callbacks, both null until assigned.
 */
package com.solvinix.mainapp.home.presentation.dialog.tip

import android.content.Context
import com.app.base.widget.dialog.DialogBuilder

class SecondaryTipDialog(context: Context) : DialogBuilder(context) {
    var onConfirm: (() -> Unit)? = null
    var onCancel: (() -> Unit)? = null
}
