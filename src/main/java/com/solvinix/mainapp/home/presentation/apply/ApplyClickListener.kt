/*
 * Navigation-icon click listener for ApplyFragment's title bar. Each click calls l.d0 with the
 * fragment, false and 1.
 */
package com.solvinix.mainapp.home.presentation.apply

import android.view.View
import cn.gravity.android.l

internal class ApplyClickListener(private val fragment: ApplyFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        l.d0(fragment, false, 1)
    }
}
