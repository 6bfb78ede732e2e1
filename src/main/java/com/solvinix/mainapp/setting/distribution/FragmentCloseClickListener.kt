/*
 * Listener for the close icon that pops the introduction fragment off the back stack.
 */
package com.solvinix.mainapp.setting.distribution

import android.view.View
import cn.gravity.android.AndroidUiUtils

internal class FragmentCloseClickListener(
    private val fragment: DistributionIntroduceFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        AndroidUiUtils.popBackStack(fragment, false, 1)
    }
}
