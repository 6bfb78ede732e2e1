package com.solvinix.mainapp.home.presentation.learning.student

import android.view.View
import cn.gravity.android.d0

/**
 * Every click, from any view, goes to the fragment's d0().
 */
class StudentListClickListener(
    private val fragment: AIStudentListFragment
) : View.OnClickListener {

    override fun onClick(view: View) {
        fragment.d0()
    }
}
