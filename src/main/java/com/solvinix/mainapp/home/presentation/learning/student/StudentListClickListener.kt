package com.solvinix.mainapp.home.presentation.learning.student

import android.view.View
import cn.gravity.android.popFragment

/**
 * Every click, from any view, goes to the fragment's popFragment().
 */
class StudentListClickListener(
    private val fragment: AIStudentListFragment
) : View.OnClickListener {

    override fun onClick(view: View) {
        fragment.popFragment()
    }
}
