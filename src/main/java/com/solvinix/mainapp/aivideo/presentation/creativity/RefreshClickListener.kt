package com.solvinix.mainapp.aivideo.presentation.creativity

import android.view.View
import cn.gravity.android.popFragment

/**
 * Set as the navigation bar's left-button listener. It only forwards to popFragment on the fragment.
 */
class RefreshClickListener(private val fragment: AIVideoCreativityHomeFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.popFragment()
    }
}
