/*
 * Reacts to loaded ModelLingliDescData by hiding loading, then showing a confirm dialog when
 * LingliRuleUtils.isSubscribed() is true or a count dialog otherwise. Its four constructor values
 * stay public because the action classes attached by the dialog configs read them later.
 */
package com.solvinix.mainapp.aivideo.presentation.detail

import app.util.text.TextHelper
import com.solvinix.mainapp.aipimg.presentation.Preconditions
import com.solvinix.mainapp.data.model.ModelLingliDescData
import com.solvinix.mainapp.utils.LingliRuleUtils

internal class BuyLingliTipCallback(
    val fragment: AIVideoDetailFragment,
    val buyLingliUrl: String,
    val groupKey: String,
    val contentTypeNew: String
) : (ModelLingliDescData) -> Unit {

    override fun invoke(description: ModelLingliDescData) {
        fragment.hideLoading()
        if (LingliRuleUtils.isSubscribed()) {
            val context = fragment.requireContext()
            Preconditions.showLingliConfirm(
                context,
                TextHelper.getPolicyName(context, description),
                TextHelper.getChangeNumSum(description),
                TextHelper.isNewVip2(),
                DescribedTipConfig(this)
            )
        } else {
            val context = fragment.requireContext()
            // Unlike the subscribed branch, which passes a single TextHelper sum, this passes the
            // original and VIP sums straight from new_policy.change_num_result.
            Preconditions.showLingliCount(
                context,
                TextHelper.getPolicyName(context, description),
                description.new_policy.change_num_result.original_change_num_sum,
                description.new_policy.change_num_result.vip_change_num_sum,
                TipDescConfig(this)
            )
        }
    }

}
