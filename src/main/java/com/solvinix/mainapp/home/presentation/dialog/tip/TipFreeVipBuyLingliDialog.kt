/*
 * Shows a dialog that offers Lingli spending or VIP. Its text comes from a TipDescDialogBuilder
 * and its small VIP rights image from the stored common config. The constructor sets the layout,
 * loads the image, copies the builder's desc, count and level into three text views, and binds
 * three taps to the builder's confirm, more and cancel callbacks. Callbacks are read at tap time
 * and skipped when null, and only the quit icon dismisses the dialog here.
 */
package com.solvinix.mainapp.home.presentation.dialog.tip

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.android.base.imageloader.ImageLoader2
import com.android.base.utils.android.views.onClick
import com.app.base.AppContext
import com.app.base.widget.dialog.BaseDialog
import com.solvinix.mainapp.data.model.ConfigData
import com.solvinix.mainapp.main.R

class TipFreeVipBuyLingliDialog(builder: TipDescDialogBuilder) : BaseDialog(builder.context, true, R.style.CustomDialogStyle) {

    private var buyLingliBuilder: TipDescDialogBuilder = builder

    init {
        setContentView(R.layout.dialog_tip_free_vip_buy_lingli)
        setWidthScale(1f)
        setHeightScale(1f)

        val buyLingliBuilder = this.buyLingliBuilder

        // 设置会员权益图片
        val configDataCache = ConfigDataCacheAlt()
        // A missing entry yields null and skips the image, while a stored object of another type
        // makes this cast throw.
        val configData = AppContext.app().stableStorage().getObject("common_config", configDataCache.type) as ConfigData?
        val showRightsImageUrl = configData?.subscribe?.vip_new_rights_small
        if (!showRightsImageUrl.isNullOrEmpty()) {
            ImageLoader2.getInstance().display(findViewById<ImageView>(R.id.ivTipFreeVipBuyLingliRights), showRightsImageUrl)
        }

        val buyLingliDesc = findViewById<TextView>(R.id.tvBuyLingliDesc)
        buyLingliDesc.text = buyLingliBuilder.desc

        val buyLingliNeedCount = findViewById<TextView>(R.id.tvFreeVipBuyLingliNeedCount)
        // The string template shows count as bare text, so 30 appears as 30.
        buyLingliNeedCount.text = "${buyLingliBuilder.count}"

        val buyLingliVipNeedCount = findViewById<TextView>(R.id.tvFreeVipBuyLingliVipNeedCount)
        // The label is built from the fixed prefix, then level, then the fixed suffix added on the
        // next line, all with no spaces between them. For example, level 5 gives the prefix, then
        // 5, then the suffix.
        val levelText = "只需消耗" + "${buyLingliBuilder.level}"
        buyLingliVipNeedCount.text = levelText + "灵力"

        val tvTipFreeVipBuyLingliMoreRights = findViewById<View>(R.id.ivTipFreeVipBuyLingliMoreRights)
        tvTipFreeVipBuyLingliMoreRights.onClick {
            buyLingliBuilder.confirmAction?.invoke()
        }

        val tvFreeVipBuyLingliBottomGoVipBtn = findViewById<ConstraintLayout>(R.id.containerFreeVipBuyLingliBottomGoVipBtn)
        tvFreeVipBuyLingliBottomGoVipBtn.onClick {
            buyLingliBuilder.moreAction?.invoke()
        }

        val tvFreeVipBuyLingliBottomGoLingliBtn = findViewById<ConstraintLayout>(R.id.containerFreeVipBuyLingliBottomGoLingliBtn)
        tvFreeVipBuyLingliBottomGoLingliBtn.onClick {
            buyLingliBuilder.cancelAction?.invoke()
        }

        findViewById<ImageView>(R.id.tvFreeVipBuyLingliQuit).onClick { dismiss() }
    }
}
