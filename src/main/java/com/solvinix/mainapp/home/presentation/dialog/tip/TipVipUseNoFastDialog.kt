/*
 * Full-screen dialog with two text taps. Go-fast runs the builder's onConfirm and then dismisses,
 * and quit only dismisses. If onConfirm is null, go-fast still closes the dialog.
 */
package com.solvinix.mainapp.home.presentation.dialog.tip

import android.widget.TextView
import com.android.base.utils.android.views.onClick
import com.app.base.widget.dialog.BaseDialog
import com.solvinix.mainapp.main.R

class TipVipUseNoFastDialog(builder: SimpleTipDialog) :
    BaseDialog(builder.context, true, R.style.CustomDialogStyle) {
    init {
        setContentView(R.layout.dialog_tip_vip_use_no_fast)

        setWidthRatio(1F)
        setHeightRatio(1F)

        findViewById<TextView>(R.id.tvGoFast).onClick {
            builder.onConfirm?.invoke()
            dismiss()
        }

        findViewById<TextView>(R.id.tvNoVipUseFastQuit).onClick {
            dismiss()
        }
    }
}
