/*
 * Click handler that, on every click, passes the held VipRightsFragment and false to
 * AndroidUiUtils.popBackStack.
 */
package com.solvinix.mainapp.subscription.rights

import android.view.View
import cn.gravity.android.AndroidUiUtils

internal class AllRightsClickListener(private val fragment: VipRightsFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        AndroidUiUtils.popBackStack(fragment, false)
    }
}
