package com.solvinix.mainapp.subscription

import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.app.base.widget.AppNavigationBar
import com.android.base.utils.android.views.gone
import com.android.base.utils.android.views.hide
import com.calnovio.cn.shimmer.ShimmerFrameLayout
import com.solvinix.mainapp.main.R

/**
 * Needs the fragment's view to exist, because every lookup goes through requireView, which throws
 * otherwise.
 */
internal fun PayBaseFragment.stopShimmer() {
    showDanMuList()
    requireView().findViewById<AppNavigationBar>(R.id.appNavBar).hide()
    requireView().findViewById<LinearLayout>(R.id.containerDanMu).hide()
    requireView().findViewById<ConstraintLayout>(R.id.rootPayBottomArea).hide()
    requireView().findViewById<ShimmerFrameLayout>(R.id.subscriptionShimmer).stopShimmer()
    // The shimmer is removed only after the list and bars are updated.
    requireView().findViewById<ShimmerFrameLayout>(R.id.subscriptionShimmer).gone()
}
