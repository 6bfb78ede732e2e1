/*
 * Click handler for the high tier that follows the standard one. It selects only the high card,
 * loads the high level's plans into the shared pricing view and reveals the purchase area.
 */
package com.solvinix.mainapp.subscription

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.android.base.utils.android.views.ViewUtils
import com.solvinix.mainapp.data.model.PlanLevel
import com.solvinix.mainapp.main.R
import com.solvinix.mainapp.subscription.card.PricingViewV3

internal class PayBaseFragmentSetPlanList6(
    private val fragment: PayBaseFragment,
    private val highPlanLevel: PlanLevel,
) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.refreshNoVipCard(false)
        fragment.updateLifeVipCardStatic(false)
        fragment.refreshStandardVipCard(false)
        fragment.updateHighVipCardStatic(true)

        // The same pricing view serves both tiers, so each click replaces its plan list.
        fragment.requireView().findViewById<PricingViewV3>(R.id.pricingViewV3)
            .setPlans(highPlanLevel.plans)
        ViewUtils.visible(fragment.requireView().findViewById<ConstraintLayout>(R.id.rootPayBottomArea))
    }

}
