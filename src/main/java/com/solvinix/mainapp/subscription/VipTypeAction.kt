package com.solvinix.mainapp.subscription

/** Anonymous Function1<Boolean>: `{ isVip -> refreshHighVipCard(isVip) }`. Extracted from showInterceptDialog1. */
internal class VipTypeAction(
    private val fragment: PayBaseFragment,
) : (Boolean) -> Unit {
    /**
     * Only refreshes the card; onVipTypeChanged is not called here.
     */
    override fun invoke(isVip: Boolean) {
        fragment.refreshHighVipCard(isVip)
    }
}
