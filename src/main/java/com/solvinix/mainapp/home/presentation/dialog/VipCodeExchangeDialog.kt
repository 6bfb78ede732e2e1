/*
 * A full-screen dialog that shows the builder's vipCode, runs builder.onGet when OK is tapped and
 * dismisses when the close icon is tapped.
 */
package com.solvinix.mainapp.home.presentation.dialog

import android.widget.ImageView
import android.widget.TextView
import com.android.base.utils.android.views.ViewUtils
import com.app.base.widget.dialog.BaseDialog
import com.solvinix.mainapp.main.R

class VipCodeExchangeDialog(builder: VipCodeExchangeDialogBuilder) : BaseDialog(
    builder.context,
    false,
    builder.style
) {
    init {
        setContentView(R.layout.dialog_home_vip_code_exchange)
        setWidthPercent(1.0f)
        setHeightPercent(1.0f)
        ViewUtils.onClick(
            findViewById<TextView>(R.id.btnHomeDialogVipCodeOK)
        ) {
            // The dialog stays open after onGet. The callback has to dismiss it if that is wanted.
            builder.onGet()
        }
        ViewUtils.onClick(
            findViewById<ImageView>(R.id.ivHomeDialogVipCodeClose)
        ) {
            dismiss()
        }
        // The text is read once, at construction, so later changes to the builder's vipCode are
        // not shown.
        findViewById<TextView>(R.id.tvHomeDialogVipCode).setText(builder.vipCode)
    }
}
