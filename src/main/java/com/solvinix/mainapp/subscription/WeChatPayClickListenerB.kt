package com.solvinix.mainapp.subscription

import android.view.View
import android.widget.CheckBox
import com.solvinix.mainapp.main.R

/** Click listener (variant B): `{ val cb=findViewById(cbWXPay); if(!cb.isChecked){ refreshHighVipCard(true); onVipTypeChanged(true) } }`. Extracted from setUpListener. */
internal class WeChatPayClickListenerB(private val fragment: PayBaseFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        val cb = fragment.requireView().findViewById<CheckBox>(R.id.cbWXPay)
        // Does nothing when WeChat is already checked; passes true, where the Alipay listeners
        // pass false.
        if (!cb.isChecked) { fragment.refreshHighVipCard(true); fragment.onVipTypeChanged(true) }
    }
}
