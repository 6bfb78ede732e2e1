/*
 * Swaps the shimmer loading placeholder of a pay fragment for its real content.
 */
package com.solvinix.mainapp.subscription

import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.app.base.widget.AppNavigationBar
import com.android.base.utils.android.views.gone
import com.android.base.utils.android.views.visible
import com.calnovio.cn.shimmer.ShimmerFrameLayout
import com.solvinix.mainapp.main.R

internal fun PayBaseFragment.stopShimmer() {
    showDanMuList()
    // requireView() throws unless the fragment currently has a view, so call this only between
    // view creation and destruction.
    requireView().findViewById<AppNavigationBar>(R.id.appNavBar).visible()
    requireView().findViewById<LinearLayout>(R.id.containerDanMu).visible()
    requireView().findViewById<ConstraintLayout>(R.id.rootPayBottomArea).visible()
    // The shimmer animation is stopped first and only then is its layout hidden.
    requireView().findViewById<ShimmerFrameLayout>(R.id.subscriptionShimmer).stopShimmer()
    requireView().findViewById<ShimmerFrameLayout>(R.id.subscriptionShimmer).gone()
}
