/*
 * Sends every click, whichever view it came from, to AndroidUiUtils.popBackStack with the fragment, false and 1.
 */
package com.solvinix.mainapp.setting.customerservice

import android.view.View
import cn.gravity.android.AndroidUiUtils

class CustomerServiceClickListener(
    private val fragment: CustomerServiceFragment
) : View.OnClickListener {
    override fun onClick(view: View) {
        AndroidUiUtils.popBackStack(fragment, false, 1)
    }
}
