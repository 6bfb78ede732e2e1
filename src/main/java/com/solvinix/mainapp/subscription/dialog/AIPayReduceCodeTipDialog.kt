/*
 * Full-screen tip dialog whose title and body texts come from the cached common_config. Its OK
 * button only dismisses it.
 */
package com.solvinix.mainapp.subscription.dialog

import android.widget.TextView

import com.android.base.utils.android.views.ViewUtils
import com.app.base.AppContext
import com.app.base.widget.dialog.BaseDialog
import com.solvinix.mainapp.data.model.ConfigData
import com.solvinix.mainapp.main.R

class AIPayReduceCodeTipDialog(
    builder: ContextDialog,
) : BaseDialog(builder.context, false, style = builder.style) {

    init {
        this.setContentView(R.layout.dialog_ai_pay_reduce_code_tip)

        // Ratios of 1.0 make the dialog fill the whole window width and height.
        this.setWidthRatio(1.0f,)
        this.setHeightRatio(1.0f,)

        this.findViewById<TextView>(R.id.btnOKReduceCodeTipDialog)!!.let { ViewUtils.onClick(view = it, listener = {
            dismiss()
        }) }

        // Reads the same common_config tag as the intercept dialog, but through the
        // DiscountConfigCache type token.
        val configData = AppContext.instance().stableStorage().get<ConfigData>(
            tag = "common_config",
            type = DiscountConfigCache().type
        )
        // Without cached config the layout's own texts stay in place.
        if (configData != null) {
            (this.findViewById<TextView>(R.id.tvReduceCodeTipDialogTitle))!!.text = configData.subscribe.vipReduceCodeTip1
            (this.findViewById<TextView>(R.id.tvReduceCodeTipDialogTip))!!.text = configData.subscribe.vipReduceCodeTip2
        }
    }
}
