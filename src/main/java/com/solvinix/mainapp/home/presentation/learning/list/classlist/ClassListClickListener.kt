package com.solvinix.mainapp.home.presentation.learning.list.classlist

import android.view.View
import cn.gravity.android.l

// ============== 点击事件 ==============

class ClassListClickListener(private val fragment: LearningCenterClassListFragment) : View.OnClickListener {

    /**
     * Every click makes the same call, whatever view was tapped.
     */
    override fun onClick(view: View) {
        l.d0(fragment, false, 1)
    }

}
