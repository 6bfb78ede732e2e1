package com.solvinix.mainapp.setting

import android.view.View
import com.solvinix.mainapp.subscription.data.SubscribeBundleData

internal class VipExtendClick(
        private val fragment: UserCenterFragment) : ((View) -> Unit) {
    override fun invoke(view: View) {
        // Flagged forSetting and not forVipEnd. methodId 1 matches the tip-dialog subscribe path.
        fragment.mainNavigator.openSubscribe(SubscribeBundleData(
                methodId = 1,
                entry = "设置",
                forVipEnd = false,
                forSetting = true
        ))
    }
}
