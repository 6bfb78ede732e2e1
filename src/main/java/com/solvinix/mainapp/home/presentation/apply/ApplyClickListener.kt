/*
 * Navigation-icon click listener for ApplyFragment's title bar. Each click calls AndroidUiUtils.popBackStack with the
 * fragment, false and 1.
 */
package com.solvinix.mainapp.home.presentation.apply

import android.view.View
import cn.gravity.android.AndroidUiUtils

internal class ApplyClickListener(private val fragment: ApplyFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        AndroidUiUtils.popBackStack(fragment, false, 1)
    }
}
