/*
 * Exchanges the first item's member_code through the fragment reached via outer.outer, relying on
 * VipCodeCheck's non-empty check.
 */
package com.solvinix.mainapp.setting

internal class VipCodeOnGet(private val outer: VipCodeDialogSetup) : () -> Unit {
    override fun invoke() {
        outer.outer.fragment.exchangeVipCode(outer.data.items[0].member_code)
    }
}
