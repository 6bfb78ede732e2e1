package com.solvinix.mainapp.setting.distribution

import android.view.View
import cn.gravity.android.l

internal class FragmentCloseClickListener(
    private val fragment: DistributionIntroduceFragment
) : View.OnClickListener {
    /**
     * Same close call as the close handling in DistributionClickListener.
     */
    override fun onClick(v: View?) {
        l.d0(fragment, false, 1)
    }
}
