/*
 * Click handler that switches the pay screen to the free tier. It selects only the no-VIP card and
 * shows the rights image of the first free plan, so the free level must hold at least one plan. It
 * then hides the purchase area, clears the price text and hides both class widgets.
 */
package com.solvinix.mainapp.subscription

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.android.base.utils.android.views.ViewUtils
import com.solvinix.mainapp.data.model.PlanLevel
import com.solvinix.mainapp.main.R
import com.solvinix.mainapp.subscription.card.AIClassCard

internal class PayBaseFragmentSetPlanList2(private val fragment: PayBaseFragment, private val freePlanLevel: PlanLevel) : (View) -> Unit {
    override fun invoke(view: View) {
        // The four card calls leave the no-VIP card as the only selected one; the clicked view is
        // not used.
        fragment.refreshNoVipCard(true)
        fragment.updateLifeVipCardStatic(false)
        fragment.refreshStandardVipCard(false)
        fragment.updateHighVipCardStatic(false)
        //设置为 Free 权益
        fragment.showRightsImage(freePlanLevel.plans[0])
        //直接隐藏底部 布局

        ViewUtils.gone(fragment.requireView().findViewById<ConstraintLayout>(R.id.rootPayBottomArea))

        fragment.requireView().findViewById<TextView>(R.id.tvPriceDesc).text = ""
        ViewUtils.gone(fragment.requireView().findViewById<AIClassCard>(R.id.aiClassCard))
        ViewUtils.gone(fragment.requireView().findViewById<ConstraintLayout>(R.id.containerGetClass))
    }
}
