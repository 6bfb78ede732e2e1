/*
 * Full-screen dialog shown after the pay page. It clears a stored flag on construction, then reads
 * the common configuration and builds its content only when the bottom comparison image is set. In
 * that case it binds the banner card, loads the optional top image, and wires two taps: go-VIP
 * runs onConfirm and then dismisses, while close only dismisses.
 */
package com.solvinix.mainapp.home.presentation.dialog.tip

import android.widget.ImageView
import android.widget.TextView
import com.android.base.imageloader.ImageLoader2
import com.android.base.utils.android.views.onClick
import com.android.sdk.cache.CacheTypeToken
import com.app.base.AppContext
import com.app.base.widget.dialog.BaseDialog
import com.solvinix.mainapp.data.model.ConfigData
import com.solvinix.mainapp.main.R
import com.solvinix.mainapp.subscription.card.banner.VipPayPageAfterBannerCard

class TipPayPageAfterDialog(private val builder: SingleActionTipDialog) : BaseDialog(builder.context, true, R.style.CustomDialogStyle) {
    init {
        setContentView(R.layout.dialog_tip_pay_page_after)

        setWidthRatio(1F)
        setHeightRatio(1F)

        // This runs on every construction, before the image check, so the flag is cleared even
        // when the dialog dismisses itself right below.
        AppContext.storageManager().stableStorage().putBoolean("show_pay_page_afate", false)

        val payPageAfter: ConfigData? = AppContext.storageManager().stableStorage()
            .getEntity("common_config", object : CacheTypeToken<ConfigData>() {}.type)
        val topImg = payPageAfter?.subscribe?.vip_price_comparison_alert_top
        val bottomImg = payPageAfter?.subscribe?.vip_price_comparison_alert
        // A null config, a null subscribe or an empty image string all take this branch: the
        // dialog dismisses during init and attaches no listeners.
        if (bottomImg.isNullOrEmpty()) {
            dismiss()
        } else {
            findViewById<VipPayPageAfterBannerCard>(R.id.ivPayPageAfterBanner).bind("")
            if (!topImg.isNullOrEmpty()) {
                ImageLoader2.instance().load(findViewById<ImageView>(R.id.ivPayPageAfterTop), topImg)
            }
            findViewById<ImageView>(R.id.ivPayPageAfterGoVip).onClick {
                // The callback runs before dismiss, so it still sees the dialog open.
                builder.onConfirm?.invoke()
                dismiss()
            }
            findViewById<TextView>(R.id.ivPayPageAfterClose).onClick {
                dismiss()
            }
        }
    }
}
