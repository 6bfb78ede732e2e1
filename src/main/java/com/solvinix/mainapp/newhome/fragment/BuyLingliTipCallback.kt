/*
 * Shows a policy tip dialog once lingli description data arrives and picks one of two dialog
 * layouts by subscription status. Each dialog's buttons navigate through the fragment's
 * mainNavigator. The URL and group key are read from their Ref.ObjectRef holders when a button is
 * clicked, so values assigned to those holders after this callback is built are still used. The
 * dialog is stored in fragment.dialog.
 */
package com.solvinix.mainapp.newhome.fragment

import app.util.text.TextHelper
import com.solvinix.mainapp.aipimg.presentation.TipCompatHelper
import com.solvinix.mainapp.data.model.ModelLingliDescData
import com.solvinix.mainapp.home.data.AgentData
import com.solvinix.mainapp.home.data.AgentLingliData
import com.solvinix.mainapp.subscription.data.SubscribeBundleData
import com.solvinix.mainapp.utils.LingliRuleUtils
import kotlin.jvm.internal.Ref

/**
 * 购买灵力回调实现类
 * 处理灵力工具的使用提示弹窗
 */
class BuyLingliTipCallback(
    private val fragment: NewHomeMusicFragment,
    private val buyLingilUrl: Ref.ObjectRef<String>,
    private val groupKey: Ref.ObjectRef<String>,
    private val itemLingliType: String
) : Function1<ModelLingliDescData, Unit> {
    
    /**
     * Hides loading before building the dialog; requireContext() throws if the fragment is
     * detached, so this must run while it is attached.
     */
    override fun invoke(it: ModelLingliDescData): Unit {
            fragment.hideLoading()
            // Subscribed users get the new-policy dialog with amounts from TextHelper; others get
            // the old-policy dialog with the raw original and VIP sums from
            // new_policy.change_num_result.
            if (LingliRuleUtils.isSubscribed()) {
                val context = fragment.requireContext()
                fragment.dialog = TipCompatHelper.createNewPolicyDialog(
                    context,
                    TextHelper.getPolicyNameFromPolicy(context, "requireContext()", it),
                    TextHelper.getChangeNum(it),
                    TextHelper.being_vip()
                ) {
                    // Confirm opens the agent with a lingli payload. contentType falls back to
                    // fragment.musicType when itemLingliType is empty, so "" gives musicType while
                    // "x" stays "x".
                    onConfirm = {
                        val lingliData = AgentLingliData()
                        lingliData.url = buyLingilUrl.element
                        lingliData.action = false
                        lingliData.key = groupKey.element
                        lingliData.contentType = itemLingliType.ifEmpty { fragment.musicType }
                        lingliData.warn = false
                        val agentData = AgentData(7, lingliData = lingliData)
                        fragment.mainNavigator.openAgent(agentData)
                    }
                    // Cancel here still leads to the subscribe page rather than just closing the
                    // dialog.
                    onCancel = {
                        fragment.mainNavigator.openSubscribe(
                            SubscribeBundleData(
                                targetPage = 1,
                                fromPosition = "引导订阅"
                            )
                        )
                    }
                }
            }else{
                val context = fragment.requireContext()
                fragment.dialog = TipCompatHelper.createOldPolicyDialog(
                    context,
                    TextHelper.getPolicyNameFromPolicy(context, "requireContext()", it),
                    it.new_policy.change_num_result.original_change_num_sum,
                    it.new_policy.change_num_result.vip_change_num_sum
                ) {
                    // In this layout the cancel button, not confirm, carries the same lingli agent
                    // payload.
                    cancelAction = {
                        val lingliData = AgentLingliData()
                        lingliData.url = buyLingilUrl.element
                        lingliData.action = false
                        lingliData.key = groupKey.element
                        lingliData.contentType = itemLingliType.ifEmpty { fragment.musicType }
                        lingliData.warn = false
                        val agentData = AgentData(7, lingliData = lingliData)
                        fragment.mainNavigator.openAgent(agentData)
                    }
                    moreAction = {
                        fragment.mainNavigator.openSubscribe(
                            SubscribeBundleData(
                                targetPage = 1,
                                fromPosition = "引导订阅"
                            )
                        )
                    }
                    // Confirm opens the agent with code 9 and no lingli payload.
                    confirmAction = {
                        val agentData = AgentData(9)
                        fragment.mainNavigator.openAgent(agentData)
                    }
                }
            }
    }
    
}
