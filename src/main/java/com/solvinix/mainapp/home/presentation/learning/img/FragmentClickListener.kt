package com.solvinix.mainapp.home.presentation.learning.img

import android.view.View
import cn.gravity.android.AndroidUiUtils

/**
 * Back click on the navigation bar; all of the work is delegated to AndroidUiUtils.popBackStack.
 */
internal class FragmentClickListener(private val fragment: AILearningImgListFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        AndroidUiUtils.popBackStack(fragment, false, 1)
    }
}
