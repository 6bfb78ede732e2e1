/*
 * Shows an unlock prompt as a bottom sheet built from a LearningUnlockBuilder, whose callbacks
 * fire on the buy and see-rights taps. The layout is set first in init, before any findViewById,
 * and a stored flag chooses which banner is shown. onStart expands the sheet and attaches
 * SlideDismissCallback, so dragging it down closes it.
 */
package com.solvinix.mainapp.home.presentation.learning.dialog

import android.widget.ImageView
import android.widget.TextView
import com.app.base.AppContext
import com.android.base.utils.android.views.gone
import com.android.base.utils.android.views.onClick
import com.android.base.utils.android.views.visible
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.solvinix.mainapp.main.R
import com.solvinix.mainapp.subscription.card.banner.VipNorBannerCard

class LearningUnlockDialog(builder: LearningUnlockBuilder) :
    BottomSheetDialog(builder.context, R.style.bottom_sheet_dialog) {

    init {
        setContentView(R.layout.dialog_class_unlock)
        // When the stored flag is true, the static review image replaces the VIP banner card and
        // the see-rights tap is never wired; a missing flag reads as false.
        if (AppContext.appComponent.stableStorage().getBoolean("show_account_login", false)) {
            findViewById<VipNorBannerCard>(R.id.ivUnlockVipBanner)!!.gone()
            findViewById<ImageView>(R.id.ivUnlockVipBannerReview)!!.visible()
        } else {
            findViewById<VipNorBannerCard>(R.id.ivUnlockVipBanner)!!.apply {
                visible()
                setIntercept(true)
                bindData("")
            }
            findViewById<ImageView>(R.id.ivUnlockVipServiceSeeRights)!!.onClick {
                builder.onSeeRights()
            }
            findViewById<ImageView>(R.id.ivUnlockVipBannerReview)!!.gone()
        }
        findViewById<ImageView>(R.id.ivUnlockVipClose)!!.onClick {
            dismiss()
        }
        findViewById<TextView>(R.id.tvUnlockClose)!!.onClick {
            dismiss()
        }
        // The confirm callback runs before dismissal, so the caller acts first and the sheet
        // closes right after.
        findViewById<TextView>(R.id.tvUnlockBuy)!!.onClick {
            builder.onConfirm()
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        if (behavior != null) {
            // Expanding on start keeps the sheet from opening at its collapsed peek height.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.addBottomSheetCallback(SlideDismissCallback(this@LearningUnlockDialog))
        }
    }
}
