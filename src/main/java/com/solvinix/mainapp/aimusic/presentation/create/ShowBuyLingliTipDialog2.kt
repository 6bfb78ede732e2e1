/*
 * Handles the lingli description result by closing the fragment's current lingli dialog and
 * showing one of two purchase prompts, chosen by subscription status. Subscribed users get a tip
 * dialog whose confirm opens the agent screen. Everyone else gets a count dialog whose confirm
 * opens the subscription screen. Either dialog is stored back into fragment.lingliDialog.
 */
package com.solvinix.mainapp.aimusic.presentation.create

import app.util.text.TextHelper
import com.solvinix.mainapp.aipimg.presentation.Preconditions
import com.solvinix.mainapp.data.model.ModelLingliDescData
import com.solvinix.mainapp.home.data.AgentData
import com.solvinix.mainapp.home.data.AgentLingliData
import com.solvinix.mainapp.subscription.data.SubscribeBundleData
import com.solvinix.mainapp.utils.LingliRuleUtils
import kotlin.jvm.internal.Ref

class ShowBuyLingliTipDialog2(
    private val fragment: AIMusicCreateBaseFragment,
    private val buyLingilUrl: Ref.ObjectRef<String?>,
    private val groupKey: Ref.ObjectRef<String?>
) : Function1<ModelLingliDescData, Unit> {
    override fun invoke(data: ModelLingliDescData) {
        // This runs before either branch assigns a new dialog to fragment.lingliDialog.
        fragment.dismissLingliDialog()
        if (LingliRuleUtils.isSubscribed()) {
            val context = fragment.requireContext()
            val featureName = TextHelper.getPolicyName(context, "requireContext()", data)
            // Here the whole data object goes through TextHelper to get the total, while the other
            // branch reads the raw sums directly.
            val featureConsumption = TextHelper.getChangeNumSum(data)
            val isNewVip = TextHelper.isNewVip2()
            // The shared references are read only when the confirm action runs, so it uses the URL
            // and group key held at click time rather than when the dialog was built.
            val onConfirm = {
                fragment.mainNavigator.openAgent(
                    AgentData(
                        7, null, AgentLingliData(
                            buyLingilUrl.element, true, groupKey.element, "", 0
                        )
                    )
                )
            }
            fragment.lingliDialog = Preconditions.createBuyLingliTipDialog(
                customContext = context,
                featureName = featureName,
                featureConsumption = featureConsumption,
                isNewVip = isNewVip,
                onConfirm = onConfirm
            )
        } else {
            val context = fragment.requireContext()
            val featureName = TextHelper.getPolicyName(context, "requireContext()", data)
            // The non-subscriber dialog gets two figures from new_policy.change_num_result: the
            // original sum and the VIP sum.
            val featureConsumption = data.new_policy.change_num_result.original_change_num_sum
            val featureConsumptionMax = data.new_policy.change_num_result.vip_change_num_sum
            val onConfirm = {
                fragment.mainNavigator.openSubscribe(
                    SubscribeBundleData(categoryType = 1)
                )
            }
            fragment.lingliDialog = Preconditions.createBuyLingliCountDialog(
                customContext = context,
                featureName = featureName,
                featureConsumption = featureConsumption,
                featureConsumptionMax = featureConsumptionMax,
                onConfirm = onConfirm
            )
        }
    }
}
