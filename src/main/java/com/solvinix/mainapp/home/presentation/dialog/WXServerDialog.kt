/*
 * A full-screen dialog whose image URL comes from the ConfigData stored under "common_config" in
 * stable storage. That entry is read through CommonConfigCache's type token. Tapping the close
 * icon dismisses the dialog.
 */
package com.solvinix.mainapp.home.presentation.dialog

import android.widget.ImageView
import com.android.base.imageloader.ImageLoader2
import com.android.base.utils.android.views.ViewUtils
import com.app.base.AppContext
import com.app.base.widget.dialog.BaseDialog
import com.solvinix.mainapp.data.model.ConfigData
import com.solvinix.mainapp.main.R

class WXServerDialog(builder: WXServerDialogBuilder) : BaseDialog(
    builder.context,
    true,
    builder.style
) {
    init {
        setContentView(R.layout.dialog_wx_server)
        setWidthPercent(1.0f)
        setHeightPercent(1.0f)
        // If no entity is stored, or setting or url_service_dialog is null, url falls back to an
        // empty string. That empty string is still passed to the image loader.
        val url = (AppContext.storageContext().stableStorage().getEntity(
            "common_config",
            CommonConfigCache().getType()
        ) as ConfigData?)?.setting?.url_service_dialog.orEmpty()
        ImageLoader2.get().display(findViewById(R.id.ivWXServerMain),url)
        ViewUtils.onClick(
            findViewById<ImageView>(R.id.ivStopServerClose)
        ) {
            dismiss()
        }
    }
}
