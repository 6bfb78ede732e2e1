package com.solvinix.mainapp.home.presentation.learning.img

import android.view.View
import cn.gravity.android.l

/**
 * Back click on the navigation bar; all of the work is delegated to l.d0.
 */
internal class FragmentClickListener(private val fragment: AILearningImgListFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        l.d0(fragment, false, 1)
    }
}
