/*
 * Shows a dialog with a VIP rights picture taken from the stored common config, and hands its taps
 * to callbacks held by the builder. All wiring happens in the constructor. Each tap reads its
 * callback from the builder only when clicked, so a null callback makes that tap do nothing. Only
 * the quit icon closes the dialog itself.
 */
package com.solvinix.mainapp.home.presentation.dialog.tip

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.android.base.imageloader.ImageLoader2
import com.android.base.utils.android.views.onClick
import com.app.base.AppContext
import com.app.base.widget.dialog.BaseDialog
import com.solvinix.mainapp.data.model.ConfigData
import com.solvinix.mainapp.main.R

class TipFreeVipAdAndBuyVipDialog(builder: TipCallbackDialogBuilder) : BaseDialog(builder.context, true, R.style.CustomDialogStyle) {

    private var adAndBuyVipBuilder: TipCallbackDialogBuilder = builder

    init {
        setContentView(R.layout.dialog_tip_free_vip_ad_and_buy_vip)
        setWidthScale(1f)
        setHeightScale(1f)

        // The click lambdas capture this local copy, so they keep the builder passed at
        // construction even if the var field is later reassigned.
        val adAndBuyBuilder = adAndBuyVipBuilder

        // 后台配置的会员权益图片
        val configDataCache = ConfigDataCache()
        val configData = AppContext.app().stableStorage().getObject("common_config", configDataCache.type) as ConfigData?
        val showRightsImageUrl = configData?.subscribe?.vip_new_rights_big
        // A null or empty URL skips loading and leaves the image the layout itself declares.
        if (!showRightsImageUrl.isNullOrEmpty()) {
            ImageLoader2.getInstance().display(findViewById<ImageView>(R.id.ivTipBuyVipRights), showRightsImageUrl)
        }
        findViewById<View>(R.id.ivTipBuyVipMoreRights).onClick {
            adAndBuyBuilder.goLingliAction?.invoke()
        }
        findViewById<ImageView>(R.id.bgAdGoVip).onClick {
            adAndBuyBuilder.goVipAction?.invoke()
        }
        findViewById<TextView>(R.id.tvTipShowAd).onClick {
            adAndBuyBuilder.closeAction?.invoke()
        }
        findViewById<ImageView>(R.id.tvFreeVipBuyLingliQuit).onClick {
            this.dismiss()
        }
    }
}
