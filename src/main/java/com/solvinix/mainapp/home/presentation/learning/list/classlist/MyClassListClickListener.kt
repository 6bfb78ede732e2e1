/*
 * Back-button handler that pops one entry off the back stack of the my-courses fragment through
 * AndroidUiUtils.
 */
package com.solvinix.mainapp.home.presentation.learning.list.classlist

import android.view.View
import cn.gravity.android.AndroidUiUtils

class MyClassListClickListener(private val fragment: LearningCenterMyClassListFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        AndroidUiUtils.popBackStack(fragment, false, 1)
    }

}
