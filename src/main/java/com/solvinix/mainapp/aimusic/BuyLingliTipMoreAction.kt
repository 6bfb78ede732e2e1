/*
 * A no-argument click action for the lingli purchase prompt that opens the subscription page
 * through the activity's navigator, passing 1 and 引导订阅 in the bundle.
 */
package com.solvinix.mainapp.aimusic

import com.solvinix.mainapp.subscription.data.SubscribeBundleData

/**
 * 灵力购买提示弹窗：打开订阅页
 */
internal class BuyLingliTipMoreAction(private val configurer: BuyLingliTipDialogConfigurer) : () -> Unit {

    override fun invoke() {
        configurer.activity.mainNavigator.openSubscribe(SubscribeBundleData(1, "引导订阅"))
    }
}
