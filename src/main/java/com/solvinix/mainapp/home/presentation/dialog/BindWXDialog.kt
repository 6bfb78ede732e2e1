/*
 * Shows a full-screen dialog whose main image comes from the cached "common_config" entity, read
 * through AppContext's stable storage. An empty image URL in that config dismisses the dialog at
 * once. Tapping the container runs the builder's onBind callback. The close text dismisses the
 * dialog.
 */
package com.solvinix.mainapp.home.presentation.dialog

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.android.base.imageloader.ImageLoader2
import com.android.base.utils.android.views.hClick
import com.app.base.AppContext
import com.app.base.widget.dialog.BaseDialog
import com.solvinix.mainapp.data.model.ConfigData
import com.solvinix.mainapp.main.R

class BindWXDialog(builder: BindWXDialogBuilder):
    BaseDialog(builder.context, false, builder.style) {

    init {
        setContentView(R.layout.dialog_home_bind_wx)
        setWidthPercent(1f)
        setHeightPercent(1f)
        // When nothing is stored under this key, the result is null and the whole block is
        // skipped. The dialog then stays open with the layout's default image, so only an empty
        // URL closes it.
        val configData =
            AppContext.get().stableStorage()
                .getEntity(
                    "common_config",
                    ConfigDataCache().type
                ) as ConfigData?
        if (configData != null){
            if (configData.home.show_bangwx_image.isNotEmpty()) {
                ImageLoader2.getInstance().display(findViewById<ImageView>(R.id.ivBindWXMain),
                    configData.home.show_bangwx_image)
            } else {
                // No image configured, so there is nothing to show
                dismiss()
            }
        }
        // Tapping here does not dismiss the dialog; any closing after binding is left to the
        // onBind callback.
        findViewById<ConstraintLayout>(R.id.containerBindWX).hClick {
            builder.onBind.invoke()
        }
        findViewById<TextView>(R.id.tvBindWXClose).hClick {
            dismiss()
        }
    }
}
