/*
 * Shared observer whose behaviour depends on the kind given at construction. In every branch,
 * target is cast to PayBaseFragment, so it must be one. Kind 0 handles a resource result and kind
 * 1 either clears the promise flag or submits the order. Kind 2 applies a newly selected plan to
 * the whole page, and kind 3 triggers a back press.
 */
package com.solvinix.mainapp.subscription

import androidx.lifecycle.Observer

import com.android.base.data.Resource
import com.solvinix.mainapp.data.model.Plan
import com.solvinix.mainapp.bindPhone.util.Util
import com.solvinix.mainapp.main.R
import com.solvinix.mainapp.subscription.card.PricingViewV3

internal class PayStateObserver<T>(
    private val kind: Int,
    val target: Any
) : Observer<T> {
    override fun onChanged(value: T) {
        when (kind) {
            0 -> {
                val resource = value as Resource<*>
                (target as PayBaseFragment).dismissLoading().also { Util.handleResource(resource) }
                target.stopShimmer()
            }
            1 -> {
                val guidePlanView = (target as PayBaseFragment).isPromiseShown()
                // While the promise flag is set, this event only clears it and no order is
                // submitted.
                if (guidePlanView) {
                    target.setPromiseShown(false)
                } else {
                    target.submitOrder()
                }
            }
            2 -> {
                // The plan is stored both as the current plan and by id, and then prices and the
                // reduce text are refreshed. The price description is first set with -1 as the pay
                // method and the auto protocol is turned off.
                val it = value as Plan
                (target as PayBaseFragment).setCurrentPlan(it)
                target.selectedPlanId = it.planId
                target.applyPlan(it)
                target.refreshPriceDisplay(it)
                target.view?.findViewById<PricingViewV3>(R.id.pricingViewV3)?.updatePriceDesc(it, -1)
                target.refreshReduceText()
                target.refreshAutoProtocol(false)
                val plan = it
                // For an auto plan that has a default pay entry, the auto protocol is turned on.
                // The description is then redone with that entry's pay method, so the -1 value
                // only remains for other plans.
                if (plan.isAutoPlan) {
                    val defaultData = plan.payDataList.find { it.is_default }
                    val payData = defaultData
                    if (payData != null) {
                        target.refreshAutoProtocol(true)
                        // The high-VIP card is refreshed with true only when the default pay
                        // method is 1.
                        target.refreshHighVipCard(payData.pay_method == 1)
                        target.view?.findViewById<PricingViewV3>(R.id.pricingViewV3)?.updatePriceDesc(it, payData.pay_method)
                    }
                }
            }
            3 -> {
                value as Boolean
                (target as PayBaseFragment).onBackPressed()
            }
            else -> throw NullPointerException()
        }
    }
}
