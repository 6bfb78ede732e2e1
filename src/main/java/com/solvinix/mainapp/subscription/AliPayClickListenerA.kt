package com.solvinix.mainapp.subscription

import android.view.View
import android.widget.CheckBox
import com.solvinix.mainapp.main.R

/** Click listener (variant A): `{ val cb=findViewById(cbAliPay); if(!cb.isChecked){ refreshHighVipCard(false); onVipTypeChanged(false) } }`. Extracted from setUpListener. */
internal class AliPayClickListenerA(private val fragment: PayBaseFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        val cb = fragment.requireView().findViewById<CheckBox>(R.id.cbAliPay)
        // Does nothing when Alipay is already checked; passes false, where the WeChat listeners
        // pass true.
        if (!cb.isChecked) { fragment.refreshHighVipCard(false); fragment.onVipTypeChanged(false) }
    }
}
