/*
 * Click handler that opens the fragment's exchange-VIP-code flow, with no login check.
 */
package com.solvinix.mainapp.setting

import android.view.View

internal class UserCenterInitListener13(
    private val fragment: UserCenterFragment,
) : (View) -> Unit {
    override fun invoke(it: View) {
        fragment.showExchangeVipCode()
    }
}
