/*
 * Opens the detail screen for a tapped student through the list fragment's MainNavigator, which
 * must be injected before the first tap.
 */
package com.solvinix.mainapp.home.presentation.learning.student

import com.solvinix.mainapp.home.presentation.learning.data.AIStudentItemData

class StudentItemClickListener(
    private val listFragment: AIStudentListFragment
) : StudentListAdapter.OnStudentItemClickListener {
    override fun onItemClick(data: AIStudentItemData) {
        listFragment.mainNavigator.openStudentDetail(data)
    }
}
