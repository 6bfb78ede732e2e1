/*
 * Shows a bottom sheet offering to unlock downloads. A stored "show_account_login" flag chooses
 * between a review image and a VIP banner with a see-rights button. The buy button runs onConfirm
 * and then dismisses. Both close controls only dismiss. Each time the dialog starts, the sheet
 * opens fully expanded and gets a DownloadUnlockSheetCallback.
 */
package com.solvinix.mainapp.home.presentation.dialog

import android.widget.ImageView
import android.widget.TextView
import com.android.base.utils.android.views.gone
import com.android.base.utils.android.views.hClick
import com.android.base.utils.android.views.visible
import com.app.base.AppContext
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.solvinix.mainapp.main.R
import com.solvinix.mainapp.subscription.card.banner.VipNorBannerCard

class DownloadUnlockDialog(builder: DownloadUnlockBuilder):
    BottomSheetDialog(builder.context, R.style.bottom_sheet_dialog){

    init {
        // Each lookup below uses !!, so the layout must contain every one of these ids or
        // construction throws.
        setContentView(R.layout.dialog_downlaod_unlock)
        // Account-login mode shows the review banner instead of the VIP banner
        if(AppContext.get().stableStorage().getBoolean("show_account_login", false)){
            findViewById<VipNorBannerCard>(R.id.ivUnlockDownloadVipBanner)!!.gone()
            findViewById<ImageView>(R.id.ivUnlockDownloadVipBannerReview)!!.visible()
        }else{
            findViewById<VipNorBannerCard>(R.id.ivUnlockDownloadVipBanner)!!.visible()
            findViewById<VipNorBannerCard>(R.id.ivUnlockDownloadVipBanner)!!.setIntercept(true)
            // The see-rights handler is wired only in this branch, so in account-login mode
            // tapping that image does nothing.
            findViewById<ImageView>(R.id.ivUnlockVipSeeRights)!!.hClick {
                builder.onSeeRights.invoke()
            }
            findViewById<ImageView>(R.id.ivUnlockDownloadVipBannerReview)!!.gone()
        }
        findViewById<ImageView>(R.id.ivUnlockVipClose)!!.hClick { dismiss() }
        findViewById<TextView>(R.id.tvUnlockClose)!!.hClick {
            dismiss()
        }
        // onConfirm runs before dismiss, so the callback still sees the dialog while it is
        // showing.
        findViewById<TextView>(R.id.tvUnlockBuy)!!.hClick {
            builder.onConfirm.invoke()
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        // behavior is expanded here so the whole sheet is visible without dragging, and the
        // callback gets this dialog so it can act on it.
        behavior?.apply {
            state = BottomSheetBehavior.STATE_EXPANDED
            addBottomSheetCallback(DownloadUnlockSheetCallback(this@DownloadUnlockDialog))
        }
    }
}
