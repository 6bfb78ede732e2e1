/*
 * Opens openVipCodeBuy at the profile's buyVipCodeUrl with "buy"; UserCenterInitListener16 passes
 * an empty string instead.
 */
package com.solvinix.mainapp.setting

import android.view.View

/** 购买会员兑换码 */
internal class UserCenterInitListener15(
    private val fragment: UserCenterFragment,
) : (View) -> Unit {
    override fun invoke(it: View) {
        fragment.mMainNavigator.openVipCodeBuy(
            fragment.config.profile.buyVipCodeUrl,
            "buy"
        )
    }
}
