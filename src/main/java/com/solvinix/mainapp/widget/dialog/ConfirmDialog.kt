/*
 * Shows a full-screen confirm dialog filled from a ConfirmDialogBuilder. The builder sets the
 * texts, the width and the confirm callback. Cancel only closes the dialog, while confirm runs the
 * callback first and then closes it.
 */
package com.solvinix.mainapp.widget.dialog

import android.widget.TextView
import com.android.base.utils.android.views.onClick
import com.android.base.utils.android.views.visibleOrGone
import com.app.base.widget.dialog.BaseDialog
import com.solvinix.mainapp.data.ConfirmDialogBuilder
import com.solvinix.mainapp.main.R

class ConfirmDialog(builder: ConfirmDialogBuilder) : BaseDialog(
    builder.context, true, builder.style
) {

    init {
        setContentView(R.layout.dialog_confirm)
        setWidthPercent(1.0f)
        setHeightPercent(1.0f)
        applyBuilder(builder)
    }


    /**
     * Copies the builder's texts onto the layout and wires the buttons; it runs from init, after
     * the content view is set.
     */
    private fun applyBuilder(builder: ConfirmDialogBuilder) {

        findViewById<TextView>(R.id.tvConfirm).apply {
            text = builder.confirmText
        }

        findViewById<TextView>(R.id.tvTitle).apply {
            text = builder.title
            // An empty title hides the view entirely (gone, not blank), so the layout collapses
            // around it.
            visibleOrGone(builder.title.isNotEmpty())
        }

        findViewById<TextView>(R.id.tvMessage).apply {
            text = builder.message
            visibleOrGone(builder.message.isNotEmpty())
        }

        // Replaces the full width set in init with the builder's own percentage.
        setWidthPercent(builder.widthPercent)

        findViewById<TextView>(R.id.tvMessage).visibleOrGone(builder.message.isNotEmpty())

        // Cancel invokes no builder callback.
        findViewById<TextView>(R.id.tvCancel).onClick {
            dismiss()
        }

        findViewById<TextView>(R.id.tvConfirm).onClick {
            builder.confirm?.invoke()
            dismiss()
        }

    }

}
