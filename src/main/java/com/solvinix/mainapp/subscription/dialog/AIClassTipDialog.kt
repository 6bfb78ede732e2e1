/*
 * Tip dialog built from an AIClassDialogBuilder's context and style, sized at ratio 1.0 both ways,
 * whose init inflates the layout and wires its two buttons.
 */
package com.solvinix.mainapp.subscription.dialog

import android.widget.TextView
import com.app.base.widget.dialog.BaseDialog
import com.android.base.utils.android.views.ViewUtils
import com.solvinix.mainapp.main.R

class AIClassTipDialog(builder: AIClassDialogBuilder) : BaseDialog(builder.context, false, builder.style){

    init {
        setContentView(R.layout.dialog_ai_class_tip)
        setWidthRatio(1.0f)
        setHeightRatio(1.0f)

        val tvClose = findViewById<TextView>(R.id.tvClose)
        ViewUtils.onClick(tvClose) {
            dismiss()
        }
        // OK behaves exactly like close: it only dismisses, and no builder callback runs.
        val tvOK = findViewById<TextView>(R.id.tvOK)
        ViewUtils.onClick(tvOK) {
            dismiss()
        }
    }
}
