package com.solvinix.mainapp.setting

import android.view.View
import com.solvinix.mainapp.subscription.data.SubscribeBundleData

internal class VipExtendClick(
        private val fragment: UserCenterFragment) : ((View) -> Unit) {
    override fun invoke(view: View) {
        // Opens the subscribe page to extend the VIP, from the settings entry.
        fragment.mMainNavigator.openSubscribe(SubscribeBundleData(
                targetPage = 1,
                fromPosition = "设置",
                isExtendVip = true
        ))
    }
}
