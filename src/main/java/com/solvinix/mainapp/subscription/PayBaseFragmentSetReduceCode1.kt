/*
 * Handles the reduce-code action. A non-cancelable dialog collects a code, and the main view model
 * checks it while a loading indicator shows. A reply with no error message updates the pricing
 * view and the fragment's coupon amount and source page, then the selected plan's displayed price.
 * Any other reply shows its error message as a toast.
 */
package com.solvinix.mainapp.subscription

import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.app.base.widget.dialog.ToastUtils2
import com.solvinix.mainapp.main.R
import com.solvinix.mainapp.subscription.card.PricingViewV3
import com.solvinix.mainapp.subscription.dialog.AIPayReduceCodeDialog
import com.solvinix.mainapp.subscription.dialog.ContextTextHolder
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class PayBaseFragmentSetReduceCode1(
    private val fragment: PayBaseFragment,
) : () -> Unit {
    override fun invoke() {
        val contextTextHolder = ContextTextHolder(fragment.requireContext())
        // Runs once for each submitted code; the dialog reports its input through this holder.
        contextTextHolder.textCallback = { code ->
            fragment.showLoading()
            fragment.mainViewModel.queryReduceCode(code) {
                fragment.hideLoading()
                if (it.errorMsg.isEmpty()) {
                    //则展示tip
                    if (it.detail.id == 0) {
                        ToastUtils2.show("此码无效，请核实是否输入有误")
                    }
                    // The status checks do not return early, so the pricing view and coupon are
                    // still updated after any of these toasts.
                    if (it.detail.status == 2) {
                        ToastUtils2.show("此码已被兑换")
                    }
                    if (it.detail.status == 4) {
                        ToastUtils2.show("此码已过期")
                    }
                    //展示券码优惠
                    fragment.view?.findViewById<PricingViewV3>(R.id.pricingViewV3)
                        ?.showReduceCode(
                            it.detail.status,
                            (it.config.amount / 100),
                            code
                        )
                    //设置优惠金额
                    fragment.setCouponAmount((it.config.amount / 100))
                    fragment.setSourcePage(it.detail.coupon_code)
                    //从mPlanLevels中找出当前选中的plan
                    val plan = fragment.getPlanLevels()[0].plans.find {
                        it.planId == fragment.selectedPlanId
                    }
                    // Runs after 300 ms in the fragment's lifecycle scope, so it is dropped if
                    // that scope ends. plan is null when the first level has no plan with
                    // selectedPlanId, and then nothing changes.
                    fragment.lifecycleScope.launch {
                        delay(300)
                        plan?.let {
                            fragment.view?.findViewById<TextView>(R.id.tvLifeVipSinglePrice)
                                ?.let {
                                    // The coupon amount is the config amount divided by 100, so an
                                    // amount of 500 gives 5 and a realPrice of 99 leaves 94.
                                    it.text = (plan.realPrice - fragment.getCouponAmount()).toString()
                                }
                            fragment.refreshPriceDisplay(plan)
                        }
                    }
                } else {
                    ToastUtils2.show(it.errorMsg)
                }
            }
        }
        AIPayReduceCodeDialog(contextTextHolder).apply {
            setCanceledOnTouchOutside(false)
            setCancelable(false)
            show()
        }
    }

}
