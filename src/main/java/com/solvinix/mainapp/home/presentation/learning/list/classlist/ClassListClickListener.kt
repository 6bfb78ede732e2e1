/*
 * Back-button handler that pops one entry off the given class list fragment's back stack through
 * AndroidUiUtils.
 */
package com.solvinix.mainapp.home.presentation.learning.list.classlist

import android.view.View
import cn.gravity.android.AndroidUiUtils

// ============== 点击事件 ==============

class ClassListClickListener(private val fragment: LearningCenterClassListFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        AndroidUiUtils.popBackStack(fragment, false, 1)
    }

}
