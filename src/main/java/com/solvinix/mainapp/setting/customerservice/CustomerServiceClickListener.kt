/*
 * Sends every click, whichever view it came from, to l.d0 with the fragment, false and 1.
 */
package com.solvinix.mainapp.setting.customerservice

import android.view.View
import cn.gravity.android.l

class CustomerServiceClickListener(
    private val fragment: CustomerServiceFragment
) : View.OnClickListener {
    override fun onClick(view: View) {
        l.d0(fragment, false, 1)
    }
}
