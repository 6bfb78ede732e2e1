/*
 * Shows a full-screen tip that puts the builder's content into one text view and closes through a
 * single OK button; the builder is kept in a field though only init reads it.
 */
package com.solvinix.mainapp.home.presentation.dialog

import android.widget.TextView
import com.android.base.utils.android.views.ViewUtils
import com.app.base.widget.dialog.BaseDialog
import com.solvinix.mainapp.main.R

class QueueFullTipDialog(builder: QueueFullTipDialogBuilder) :
    BaseDialog(builder.context, false, builder.style) {
    private val builder: QueueFullTipDialogBuilder

    init {
        this.builder = builder
        setContentView(R.layout.dialog_queue_full_tip)
        setWidthRatio(1f)
        setHeightRatio(1f)
        // The ?. leaves the text unset if no view with this id is found.
        findViewById<TextView>(R.id.tvFullTipContent)?.text = builder.content
        ViewUtils.onClick(
            findViewById<TextView>(R.id.tvFullTipOK)
        ) {
            // OK runs the builder's confirm callback, then closes the dialog.
            builder.onConfirm()
            dismiss()
        }
    }
}
