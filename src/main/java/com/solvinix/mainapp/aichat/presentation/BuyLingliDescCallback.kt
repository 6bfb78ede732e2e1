/*
 * Handles a model description response on the chat screen. It hides the loading indicator, then
 * shows one of two policy dialogs depending on subscription state, and stores that dialog as the
 * fragment's current dialog. In both dialogs one button opens the agent page with an
 * AgentLingliData built from the constructor values, with action and warn set to false. The two
 * Ref holders are read only when that button is pressed, so the payload carries whatever the
 * caller has written into them by then.
 */
package com.solvinix.mainapp.aichat.presentation

import app.util.text.TextHelper
import com.solvinix.mainapp.aipimg.presentation.Preconditions
import com.solvinix.mainapp.data.model.ModelLingliDescData
import com.solvinix.mainapp.home.data.AgentData
import com.solvinix.mainapp.home.data.AgentLingliData
import com.solvinix.mainapp.home.presentation.dialog.tip.DescribedTipDialog
import com.solvinix.mainapp.home.presentation.dialog.tip.TipDescDialogBuilder
import com.solvinix.mainapp.subscription.data.SubscribeBundleData
import com.solvinix.mainapp.utils.LingliRuleUtils
import kotlin.jvm.internal.Ref

class BuyLingliDescCallback(
    private val fragment: AIChatFragment,
    private val buyLingilUrl: Ref.ObjectRef<String>,
    private val groupKey: Ref.ObjectRef<String>,
    private val contentType: String,
    private val modelId: Int,
    private val curCapacities: List<String>
) : (ModelLingliDescData) -> Unit {

    override fun invoke(data: ModelLingliDescData) {
        // Loading is dismissed before either branch, so it does not stay up behind the dialog.
        fragment.dismissLoading()
        // Subscribed users get the new-policy dialog, whose totals come from TextHelper. Everyone
        // else falls through to the old-policy dialog below.
        if (LingliRuleUtils.isSubscribed()) {
            fragment.currentDialog =
                Preconditions.createNewPolicyDialog(
                    fragment.requireContext(),
                    TextHelper.getPolicyName(fragment.requireContext(), data),
                    TextHelper.getChangeNumSum(data),
                    TextHelper.isNewVip2(),
                    { d: DescribedTipDialog ->
                        d.onConfirm =  {
                            var lingliData = AgentLingliData()
                            lingliData.url = buyLingilUrl.element
                            lingliData.action = false
                            lingliData.key = groupKey.element
                            lingliData.contentType = contentType
                            lingliData.modelId = modelId
                            lingliData.capacities = curCapacities
                            lingliData.warn = false
                            fragment.mainNavigator.openAgent(
                                AgentData(7, null, lingliData))
                        }
                        d.onCancel = {
                            fragment.mainNavigator.openSubscribe(SubscribeBundleData(1, "引导订阅"))
                        }
                    }

                )
            // The return keeps the old-policy dialog from overwriting the currentDialog just
            // assigned.
            return
        }
        // This dialog takes the original and VIP change sums straight from
        // data.new_policy.change_num_result instead of a helper.
        fragment.currentDialog = Preconditions.createOldPolicyDialog(
            fragment.requireContext(),
            TextHelper.getPolicyName(fragment.requireContext(), data),
            data.new_policy.change_num_result.original_change_num_sum,
            data.new_policy.change_num_result.vip_change_num_sum,
            { d: TipDescDialogBuilder ->
                d.cancelAction = {
                    val lingliData = AgentLingliData()
                    lingliData.url = buyLingilUrl.element
                    lingliData.action = false
                    lingliData.key = groupKey.element
                    lingliData.contentType = contentType
                    lingliData.modelId = modelId
                    lingliData.capacities = curCapacities
                    lingliData.warn = false
                    fragment.mainNavigator.openAgent(
                        AgentData(7, null, lingliData))
                }
                d.moreAction = {
                    fragment.mainNavigator.openSubscribe(SubscribeBundleData(1, "引导订阅"))
                }

                // Confirm here opens the agent page with AgentData(9) and no payload.
                d.confirmAction = {
                    fragment.mainNavigator.openAgent(AgentData(9))
                }
            }
        )
    }
}
