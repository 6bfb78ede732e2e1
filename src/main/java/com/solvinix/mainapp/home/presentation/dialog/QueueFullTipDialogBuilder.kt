/*
 * A DialogBuilder carrying styled content text and a confirm callback that does nothing by
 * default.
 */
package com.solvinix.mainapp.home.presentation.dialog

import android.content.Context
import android.text.SpannableStringBuilder
import com.app.base.widget.dialog.DialogBuilder

class QueueFullTipDialogBuilder(
    context: Context,
    var content: SpannableStringBuilder
) : DialogBuilder(context) {
    var onConfirm: () -> Unit = {}
}
