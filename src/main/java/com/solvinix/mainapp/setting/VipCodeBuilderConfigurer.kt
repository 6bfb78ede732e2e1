/*
 * Hooks the VIP code exchange builder's confirm callback to VipCodeConfirmListener, which forwards
 * the code to the fragment.
 */
package com.solvinix.mainapp.setting

import com.solvinix.mainapp.setting.vipcode.VipCodeExchangeBuilder

internal class VipCodeBuilderConfigurer(private val fragment: UserCenterFragment) : Function1<VipCodeExchangeBuilder, Unit> {
    override fun invoke(p1: VipCodeExchangeBuilder) {
        p1.setOnConfirm(VipCodeConfirmListener(fragment))
    }
}
