/*
 * Confirm action that opens the subscribe page at targetPage 1 with isExtendVip false, so the
 * subscription is not an extension.
 */
package com.solvinix.mainapp.setting

import com.solvinix.mainapp.subscription.data.SubscribeBundleData

internal class PayPageAfterTipConfirm(private val fragment: UserCenterFragment) : Function0<Unit> {

    override fun invoke() {
        fragment.mMainNavigator.openSubscribe(SubscribeBundleData(
                targetPage = 1,
                fromPosition = "引导订阅",
                isExtendVip = false
        ))
    }
}
