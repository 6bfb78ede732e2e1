/*
 * Dialog builder holding one nullable confirm callback, null until assigned.
 */
package com.solvinix.mainapp.home.presentation.dialog.tip

import android.content.Context
import com.app.base.widget.dialog.DialogBuilder

class SingleActionTipDialog(context: Context) : DialogBuilder(context) {
    var onConfirm: (() -> Unit)? = null
}
