package com.solvinix.mainapp.subscription

import com.solvinix.mainapp.main.R
import com.solvinix.mainapp.subscription.card.PricingViewV3
import kotlinx.coroutines.delay

/**
 * Suspend: after a short delay loads the plan list and free config and wires
 * callbacks onto the PricingViewV3 view. Extracted from setUpListView.
 */
internal suspend fun PayBaseFragment.loadAfterDelay() {
    // The 300 ms wait comes before any load request or callback wiring, and cancellation during it
    // skips both.
    delay(300)
    mainViewModel.planList(LoadPlansHandler(this))
    mainViewModel.getFreeConfig(ClassConfigHandler(this))
    // requireView throws if the view is gone when the delay ends.
    requireView().findViewById<PricingViewV3>(R.id.pricingViewV3).apply {
        setClassCallback(ShowClassTipAction(this@loadAfterDelay))
        setReduceCodeCallbacks(PayBaseFragmentSetReduceCode1(this@loadAfterDelay), PayBaseFragmentSetReduceCode2(this@loadAfterDelay))
        setVipAllRightsCallback(AllRightsAction(this@loadAfterDelay))
    }
}
