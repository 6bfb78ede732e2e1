/*
 * Starts the lifetime-VIP price animation from the plan's oPrice to its realPrice after a short
 * pause, with LifeVipSinglePriceListener receiving each step.
 */
package com.solvinix.mainapp.subscription

import kotlinx.coroutines.delay

internal suspend fun PayBaseFragment.loadLifeVipSinglePrice() {
    // If the calling coroutine is cancelled during this 500 ms wait, the animation never starts.
    delay(500L)
    val viewModel: SubscriptionViewModel = this.subscriptionViewModel
    // The previous timer is handed in and the returned one is stored, so the listener can cancel
    // it at realPrice.
    countDownTimer = viewModel.startPrice(
        countDownTimer,
        selectedVipPlan!!.oPrice,
        selectedVipPlan!!.realPrice,
        LifeVipSinglePriceListener(this),
    )
}
