/*
 * A full-screen dialog showing a VIP service image loaded from the stored common config, with a
 * close button and a get button. Tapping get calls builder.onGet, and the close button dismisses
 * the dialog. Every dismissal reports to builder.onClose with true.
 */
package com.solvinix.mainapp.widget.dialog

import android.widget.ImageView
import com.android.base.imageloader.ImageLoader2
import com.android.base.utils.android.views.ViewUtils
import com.app.base.AppContext
import com.app.base.download.DownloadMaterial
import com.app.base.widget.dialog.BaseDialog
import com.solvinix.mainapp.data.VipServiceQRCodeDialogBuilder
import com.solvinix.mainapp.data.model.ConfigData
import com.solvinix.mainapp.main.R

/**
 *@Description: VIP服务提供图片的对话框
 */
class VipServiceQRCodeDialog(builder: VipServiceQRCodeDialogBuilder) : BaseDialog(builder.context, false, builder.style) {


    init {

        setContentView(R.layout.dialog_vip_service_qrcode)

        setHeightRatio(1.0f)

        setWidthRatio(1.0f)

        DownloadMaterial(builder.context)

        val config = AppContext.storageManager.stableStorage().get<ConfigData>("common_config", ConfigDataHolder().getType())

        // If no config is stored, the image view keeps what the layout gives it.
        config?.run {
            ImageLoader2.getInstance().loadImage(findViewById<ImageView>(R.id.bgMainVipService), config.subscribe.vipServiceDialog)
        }

        ViewUtils.setOnClick(findViewById<ImageView>(R.id.btnClose)) {
            dismiss()
        }

        ViewUtils.setOnClick(findViewById<ImageView>(R.id.ivGet)) {
            builder.onGet.invoke()
        }

        // Fires on any dismissal, including the close button, so onClose receives true however the
        // dialog closes.
        ViewUtils.setOnDismiss(this@VipServiceQRCodeDialog) {
            builder.onClose.invoke(true)
        }
    }
}
