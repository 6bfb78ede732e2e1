/*
 * Full-screen tip dialog with fixed layout content. Both its close and OK buttons only dismiss it,
 * and neither passes a result back.
 */
package com.solvinix.mainapp.subscription.dialog

import android.widget.TextView

import com.android.base.utils.android.views.ViewUtils
import com.app.base.widget.dialog.BaseDialog
import com.solvinix.mainapp.main.R

class AIPayUpdateNewVipTipDialog(
    builder: AIPayUpdateNewVipTipDialogBuilder,
) : BaseDialog(builder.context, false, style = builder.style) {

    init {
        this.setContentView(R.layout.dialog_ai_pay_update_new_vip_tip)

        // Ratios of 1.0 stretch the dialog across the whole window in both directions.
        this.setWidthRatio(1.0f,)
        this.setHeightRatio(1.0f,)

        this.findViewById<TextView>(R.id.tvClose)!!.let { ViewUtils.onClick(view = it, listener = {
            dismiss()
        }) }

        this.findViewById<TextView>(R.id.tvOK)!!.let { ViewUtils.onClick(view = it, listener = {
            dismiss()
        }) }

    }
}
