/*
 * Forwards the confirmed string unchanged to the fragment's exchangeVipCode2.
 */
package com.solvinix.mainapp.setting

internal class VipCodeConfirmListener(private val fragment: UserCenterFragment) : Function1<String, Unit> {
    override fun invoke(p1: String) {
        fragment.exchangeVipCode2(p1)
    }
}
