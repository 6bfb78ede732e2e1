/*
 * Shows a full-screen gift-count dialog whose image is the psychic_sign dialog_img from the cached
 * "common_config" entity, when that URL is not empty. The OK button runs the builder's onConfirm.
 * Building the dialog stores the current time under "is_guide_first_gift_count".
 */
package com.solvinix.mainapp.home.presentation.dialog

import android.widget.ImageView
import android.widget.TextView
import com.android.base.imageloader.ImageLoader2
import com.android.base.utils.android.views.hClick
import com.app.base.AppContext
import com.app.base.widget.dialog.BaseDialog
import com.solvinix.mainapp.data.model.ConfigData
import com.solvinix.mainapp.main.R

class GiftCountDialog(builder: GiftCountDialogBuilder):
    BaseDialog(builder.context, false, builder.style) {

    init {
        setContentView(R.layout.dialog_gift_count)
        setWidthPercent(1f)
        setHeightPercent(1f)
        // OK does not dismiss the dialog itself; closing is left to onConfirm.
        findViewById<TextView>(R.id.btnHomeGiftCountOK).hClick { builder.onConfirm.invoke() }

        // When the config is missing or the image URL is empty, the layout's default image stays
        // and the dialog remains open.
        val configData =
            AppContext.get().stableStorage().getEntity("common_config", HomeConfigCache().type) as ConfigData?
        configData?.let {
            if (it.home.psychic_sign.dialog_img.isNotEmpty()) {
                ImageLoader2.getInstance().display(findViewById<ImageView>(R.id.ivHomeGiftCountMain),
                    it.home.psychic_sign.dialog_img)
            }
        }
        // The value is the current time in milliseconds and is written each time a dialog is
        // constructed, even if it is never shown.
        AppContext.get().stableStorage().putLong("is_guide_first_gift_count", System.currentTimeMillis())
    }
}
