/*
 * Handles taps on the recorded-course list. Each tap must pass the app access check, and all
 * routing is then delegated to the fragment's companion handleItemClick.
 */
package com.solvinix.mainapp.home.presentation.learning.list.classlist

import android.view.View
import com.app.base.AppContext
import com.solvinix.mainapp.home.presentation.learning.LearningListAdapter
import com.solvinix.mainapp.home.presentation.learning.data.ClassItemNewData

class RecordedItemClickHandler(
    private val fragment: LearningCenterRecordedListFragment
) : LearningListAdapter.ItemClickListener {

    override fun onItemClick(data: ClassItemNewData, view: View) {
        // A failed access check drops the tap without further action.
        if (!AppContext.instance().checkAccess(true)) return
        LearningCenterRecordedListFragment.handleItemClick(fragment, data, view)
    }
}
