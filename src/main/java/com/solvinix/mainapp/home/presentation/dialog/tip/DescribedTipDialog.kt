/*
 * Dialog builder carrying a description, a duration, a cancelable flag, and nullable confirm and
 * cancel callbacks.
 */
package com.solvinix.mainapp.home.presentation.dialog.tip

import android.content.Context
import com.app.base.widget.dialog.DialogBuilder

class DescribedTipDialog(
    context: Context,
    val desc: String,
    val duration: Int,
    val cancelable: Boolean,
) : DialogBuilder(context) {

    var onConfirm: (() -> Unit)? = null
    var onCancel: (() -> Unit)? = null
}
