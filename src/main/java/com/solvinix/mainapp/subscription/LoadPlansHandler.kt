/*
 * Handles loaded plan data. It first enables retaining on the fragment, then saves the bean in
 * stable storage under the fixed key KEY_PLAN_LIST_V4. Only when the first-tip flag is on does it
 * push the shown and discount plans into the fragment, build the plan list and load the comment
 * images in the pricing view.
 */
package com.solvinix.mainapp.subscription

import cn.gravity.android.AndroidUiUtils
import com.app.base.AppContext
import com.solvinix.mainapp.data.model.PlanDataBean
import com.solvinix.mainapp.main.R
import com.solvinix.mainapp.subscription.card.PricingViewV3

internal class LoadPlansHandler(private val fragment: PayBaseFragment) : (PlanDataBean) -> Unit {
    override fun invoke(bean: PlanDataBean) {
        fragment.setRetainEnabled(true)
        AndroidUiUtils.ifNotNull(bean) { plans: PlanDataBean ->
            AppContext.storageManager().stableStorage().putEntity("KEY_PLAN_LIST_V4", bean)
            // The bean has already been saved by this point, so the flag only controls whether the
            // page is refreshed.
            if (fragment.isFirstTipEnabled()) {
                fragment.setPlanLevels(plans.showPlans)
                fragment.setDiscountPlans(plans.discountPlans)
                fragment.setPlanList()
                val pricingView = fragment.requireView().findViewById<PricingViewV3>(R.id.pricingViewV3)
                pricingView.loadCommentsImage()
            }
        }
    }
}
