/*
 * Click handler for the lifetime VIP tier. It selects only that card, applies the fragment's
 * selected VIP plan, shows the rights image of the selected lifetime plan and reveals the purchase
 * area.
 */
package com.solvinix.mainapp.subscription

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.android.base.utils.android.views.ViewUtils
import com.solvinix.mainapp.data.model.PlanLevel
import com.solvinix.mainapp.main.R

internal class PayBaseFragmentSetPlanList4(
    private val fragment: PayBaseFragment,
    private val lifePlanLevel: PlanLevel,
) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.refreshNoVipCard(false)
        fragment.updateLifeVipCardStatic(true)
        fragment.refreshStandardVipCard(false)
        fragment.updateHighVipCardStatic(false)

        // Throws if selectedVipPlan is null, so it must be set before this click.
        fragment.applyLifePlan(fragment.selectedVipPlan!!)
        //设置为 VIP 终身会员权益
        fragment.showRightsImage(lifePlanLevel.plans.find { it.isSelected })
        ViewUtils.visible(fragment.requireView().findViewById<ConstraintLayout>(R.id.rootPayBottomArea))
    }
}
