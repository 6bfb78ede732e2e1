/*
 * Opens openVipCodeBuy at the profile's buyVipCodeUrl with an empty second argument;
 * UserCenterInitListener15 passes "buy".
 */
package com.solvinix.mainapp.setting

import android.view.View

internal class UserCenterInitListener16(
    private val fragment: UserCenterFragment,
) : (View) -> Unit {
    override fun invoke(it: View) {
        fragment.mMainNavigator.openVipCodeBuy(
            fragment.config.profile.buyVipCodeUrl,
            ""
        )
    }
}
