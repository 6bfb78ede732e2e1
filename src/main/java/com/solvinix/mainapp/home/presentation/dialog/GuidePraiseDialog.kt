/*
 * Shows a full-screen praise prompt whose confirm image pulses, optionally swaps its main image
 * for one from cached config, and routes its three buttons to closing, confirming or turning the
 * prompt off. The builder supplies the context, style, tip visibility and confirm callback. The
 * pulse animator started in init is kept in a field so the dismiss override can cancel it.
 */
package com.solvinix.mainapp.home.presentation.dialog

import android.animation.AnimatorSet
import android.widget.ImageView
import android.widget.TextView
import com.android.base.imageloader.ImageLoader2
import com.android.base.utils.android.views.ViewUtils
import com.app.base.AppContext
import com.app.base.widget.dialog.BaseDialog
import com.solvinix.mainapp.data.model.ConfigData
import com.solvinix.mainapp.main.R
import com.solvinix.mainapp.utils.animation.startPulse

class GuidePraiseDialog(builder: GuidePraiseDialogBuilder) :
    BaseDialog(builder.context, false, builder.style) {

    /**
     * Kept so dismiss can cancel the pulse started on the confirm image.
     */
    private var praiseAnimator: AnimatorSet? = null

    init {
        setContentView(R.layout.dialog_guide_praise)
        setWidthRatio(1f)
        setHeightRatio(1f)
        praiseAnimator = startPulse(findViewById<ImageView>(R.id.ivGoPraise))
        ViewUtils.setVisibleOrGone(findViewById<TextView>(R.id.ivNotTip), builder.tipVisible)
        ViewUtils.onClick(findViewById<TextView>(R.id.ivNotTip)) {
            // Stores false under show_guide_praise in stable storage before closing.
            AppContext.storageManager().stableStorage().putBoolean("show_guide_praise", false)
            dismiss()
        }
        ViewUtils.onClick(
            findViewById<ImageView>(R.id.btnClose)
        ) {
            dismiss()
        }
        ViewUtils.onClick(findViewById<ImageView>(R.id.ivGoPraise)) {
            builder.onConfirm()
            dismiss()
        }

        val configData: ConfigData? = AppContext.storageManager()
            .stableStorage()
            .getEntity("common_config", ServerConfigCache().getType())

        // Only a non-empty image string replaces the layout's default image; with no cached config
        // or an empty value the layout image stays.
        if (configData != null && configData.home.appreviewWaken.dialog_img.isNotEmpty()) {
            ImageLoader2.getInstance().display(findViewById<ImageView>(R.id.ivMain), configData.home.appreviewWaken.dialog_img)
        }
    }

    override fun dismiss() {
        praiseAnimator?.cancel()
        super.dismiss()
    }
}
