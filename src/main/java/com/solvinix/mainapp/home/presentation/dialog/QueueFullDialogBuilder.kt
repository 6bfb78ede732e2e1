/*
 * Carries the required styled content plus cancel and confirm callbacks that do nothing unless
 * set.
 */
package com.solvinix.mainapp.home.presentation.dialog

import android.content.Context
import android.text.SpannableStringBuilder
import com.app.base.widget.dialog.DialogBuilder

class QueueFullDialogBuilder(context: Context, val content: SpannableStringBuilder) :
    DialogBuilder(context) {
    var onCancel: () -> Unit = {}
    var onConfirm: () -> Unit = {}
}
