/*
 * Click handler for the standard tier. It selects only the standard card, loads the standard
 * level's plans into the pricing view and reveals the purchase area.
 */
package com.solvinix.mainapp.subscription

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.android.base.utils.android.views.ViewUtils
import com.solvinix.mainapp.data.model.PlanLevel
import com.solvinix.mainapp.main.R
import com.solvinix.mainapp.subscription.card.PricingViewV3

internal class PayBaseFragmentSetPlanList5(
    private val fragment: PayBaseFragment,
    private val standardPlanLevel: PlanLevel,
) : (View) -> Unit {
    override fun invoke(view: View) {
        // The clicked view is ignored; all state comes from the fragment and the level passed in.
        fragment.refreshNoVipCard(false)
        fragment.updateLifeVipCardStatic(false)
        fragment.refreshStandardVipCard(true)
        fragment.updateHighVipCardStatic(false)
        //展示标准档位的价格方案
        fragment.requireView().findViewById<PricingViewV3>(R.id.pricingViewV3)
            .setPlans(standardPlanLevel.plans)
        ViewUtils.visible(fragment.requireView().findViewById<ConstraintLayout>(R.id.rootPayBottomArea))
    }

}
