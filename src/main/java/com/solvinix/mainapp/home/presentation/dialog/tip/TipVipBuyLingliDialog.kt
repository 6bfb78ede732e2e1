/*
 * Full-screen dialog that shows the builder's description and its duration as text, then picks one
 * of two bottom button layouts from the builder's cancelable flag. Both layouts send their
 * go-lingli control to onConfirm. Only the layout used when cancelable is false offers a go-VIP
 * control, which calls onCancel. The quit icon dismisses, while the other taps leave closing to
 * the callbacks.
 */
package com.solvinix.mainapp.home.presentation.dialog.tip

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.android.base.utils.android.views.onClick
import com.android.base.utils.android.views.setVisible
import com.app.base.widget.dialog.BaseDialog
import com.solvinix.mainapp.main.R

class TipVipBuyLingliDialog(builder: DescribedTipDialog) :
    BaseDialog(builder.context, true, R.style.CustomDialogStyle) {

    init {
        setContentView(R.layout.dialog_tip_vip_buy_lingli)

        setWidthRatio(1F)
        setHeightRatio(1F)

        findViewById<TextView>(R.id.tvVipBuyLingliDesc).text = builder.desc
        findViewById<TextView>(R.id.tvVipBuyLingliNeedCount).text = builder.duration.toString()

        val containerVipBuyLingliBottomGoLingliBtn = findViewById<ConstraintLayout>(R.id.containerVipBuyLingliBottomGoLingliBtn)
        // When cancelable is true this container shows and the older one hides; when false it is
        // the reverse, so exactly one layout is visible.
        containerVipBuyLingliBottomGoLingliBtn.setVisible(builder.cancelable)

        val containerOldVipBuyLingliBottomBtn = findViewById<ConstraintLayout>(R.id.containerOldVipBuyLingliBottomBtn)
        containerOldVipBuyLingliBottomBtn.setVisible(!builder.cancelable)


        findViewById<ConstraintLayout>(R.id.containerOldVipBuyLingliBottomGoLingliBtn).onClick {
            builder.onConfirm?.invoke()
        }

        findViewById<ConstraintLayout>(R.id.containerOldVipBuyLingliBottomGoVipBtn).onClick {
            builder.onCancel?.invoke()
        }

        findViewById<ConstraintLayout>(R.id.containerVipBuyLingliBottomGoLingliBtn).onClick {
            builder.onConfirm?.invoke()
        }

        findViewById<ImageView>(R.id.tvVipBuyLingliQuit).onClick {
            dismiss()
        }
    }
}
