/*
 * A no-argument click action for the VIP purchase prompt that opens the subscription page through
 * the activity's navigator, passing 1 and 引导订阅.
 */
package com.solvinix.mainapp.aimusic

import com.solvinix.mainapp.subscription.data.SubscribeBundleData

/**
 * VIP购买提示弹窗：打开订阅页
 */
internal class BuyVipTipSubscribeAction(private val configurer: BuyVipTipDialogConfigurer) : () -> Unit {

    override fun invoke() {
        configurer.activity.mainNavigator.openSubscribe(SubscribeBundleData(1, "引导订阅"))
    }
}
