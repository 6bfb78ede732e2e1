package com.solvinix.mainapp.subscription.rights

import android.view.View
import cn.gravity.android.l

internal class VipRightsNewClickListener(private val fragment: VipRightsNewFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        l.d0(fragment, false)
    }

}
