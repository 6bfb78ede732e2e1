/*
 * Shows a VIP purchase dialog driven by a ConfirmTipDialog, and loads the big VIP rights image
 * from the stored common config when a URL is present. The more-rights tap runs onCancel and the
 * background tap runs onConfirm. Each callback is read at click time and skipped when null.
 * Neither tap closes the dialog; only the quit text does.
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

class TipFreeVipBuyVipDialog(builder: ConfirmTipDialog) : BaseDialog(builder.context, true, R.style.CustomDialogStyle) {

    private var buyVipBuilder: ConfirmTipDialog = builder

    init {
        setContentView(R.layout.dialog_tip_free_vip_buy_vip)
        setWidthScale(1f)
        setHeightScale(1f)

        // This local copy pins the click lambdas to the builder given at construction, even if the
        // var field changes later.
        val buyVipBuilder = this.buyVipBuilder

        // 后台配置的会员权益图片
        val configDataCache = TipConfigCache()
        val configData = AppContext.app().stableStorage().getObject("common_config", configDataCache.type) as ConfigData?
        val showRightsImageUrl = configData?.subscribe?.vip_new_rights_big
        if (!showRightsImageUrl.isNullOrEmpty()) {
            ImageLoader2.getInstance().display(findViewById<ImageView>(R.id.ivTipBuyVipRights), showRightsImageUrl)
        }
        findViewById<View>(R.id.ivTipBuyVipMoreRights).onClick {
            buyVipBuilder.onCancel?.invoke()
        }
        findViewById<ImageView>(R.id.bgTipBuyVip).onClick {
            buyVipBuilder.onConfirm?.invoke()
        }
        findViewById<TextView>(R.id.tvTipBuyQuit).onClick {
            this.dismiss()
        }
    }
}
