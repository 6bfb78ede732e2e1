/*
 * Click handler that, on every click, passes the held VipRightsNewFragment and false to
 * AndroidUiUtils.popBackStack.
 */
package com.solvinix.mainapp.subscription.rights

import android.view.View
import cn.gravity.android.AndroidUiUtils

internal class VipRightsNewClickListener(private val fragment: VipRightsNewFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        AndroidUiUtils.popBackStack(fragment, false)
    }

}
