/*
 * Shows a full-screen queue notice with cancel and OK buttons that each run the matching builder
 * callback and then close the dialog. The builder's content decides which of two text areas is
 * shown.
 */
package com.solvinix.mainapp.home.presentation.dialog

import android.widget.LinearLayout
import android.widget.TextView
import com.android.base.utils.android.views.ViewUtils
import com.app.base.widget.dialog.BaseDialog
import com.solvinix.mainapp.main.R

class QueueFullDialog(val builder: QueueFullDialogBuilder) :
    BaseDialog(builder.context, false, builder.style) {

    init {
        setContentView(R.layout.dialog_queue_full)
        setWidthRatio(1f)
        setHeightRatio(1f)
        // Empty content shows tvFullChatContent and hides the container; any content does the
        // reverse and is set on tvFullNoChatContent below.
        ViewUtils.setVisibleOrGone(
            findViewById<TextView>(R.id.tvFullChatContent),
            builder.content.isEmpty()
        )

        ViewUtils.setVisibleOrGone(
            findViewById<LinearLayout>(R.id.containerFullNoChatContent),
            builder.content.isNotEmpty()
        )

        if (builder.content.isNotEmpty()) {
            findViewById<TextView>(R.id.tvFullNoChatContent).setText(builder.content)
        }
        ViewUtils.onClick(findViewById<TextView>(R.id.tvCancelFast)) {
            builder.onCancel()
            dismiss()
        }
        ViewUtils.onClick(findViewById<TextView>(R.id.tvOKFast)) {
            builder.onConfirm()
            dismiss()
        }
    }
}
