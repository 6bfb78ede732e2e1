package com.solvinix.mainapp.home.presentation.learning.list.classlist

import android.view.View
import cn.gravity.android.l

class MyClassListClickListener(private val fragment: LearningCenterMyClassListFragment) : View.OnClickListener {

    /**
     * Serves as the navigation bar's back click for the my-class list.
     */
    override fun onClick(view: View) {
        l.d0(fragment, false, 1)
    }

}
