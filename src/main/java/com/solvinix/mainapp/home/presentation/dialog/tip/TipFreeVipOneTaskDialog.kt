/*
 * Full-screen dialog that shows a rights image taken from the stored common configuration and
 * routes three tap targets to the builder. The more-rights view calls onCancel, the go-VIP
 * background calls onConfirm, and the quit text dismisses. The two callback handlers never dismiss
 * the dialog themselves, so closing after those taps is up to the callbacks.
 */
package com.solvinix.mainapp.home.presentation.dialog.tip

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.android.base.imageloader.ImageLoader2
import com.android.base.utils.android.views.onClick
import com.android.sdk.cache.CacheTypeToken
import com.app.base.AppContext
import com.app.base.widget.dialog.BaseDialog
import com.solvinix.mainapp.data.model.ConfigData
import com.solvinix.mainapp.main.R

class TipFreeVipOneTaskDialog(private val builder: SecondaryTipDialog) :
    BaseDialog(builder.context, true, R.style.CustomDialogStyle) {

    init {
        setContentView(R.layout.dialog_tip_free_vip_one_task)

        setWidthRatio(1F)
        setHeightRatio(1F)

        // A missing cache entry or any null field along the chain skips the image load, and an
        // empty URL is skipped as well; the layout's default image then stays.
        val commonConfig: ConfigData? = AppContext.storageManager().stableStorage()
            .getEntity("common_config", object : CacheTypeToken<ConfigData>() {}.type)
        commonConfig?.subscribe?.vip_new_rights_small?.let {
            if (it.isNotEmpty()) {
                ImageLoader2.instance().load(findViewById<ImageView>(R.id.ivTipFreeVipOneTaskRights), it)
            }
        }
        findViewById<View>(R.id.ivTipFreeVipOneTaskMoreRights).onClick {
            builder.onCancel?.invoke()
        }

        findViewById<ImageView>(R.id.bgGoVip).onClick {
            builder.onConfirm?.invoke()
        }

        findViewById<TextView>(R.id.tvFreeVipOneTaskQuit).onClick {
            dismiss()
        }
    }
}
