/*
 * Forwards a course tap from the learning list to the fragment, but only when the access check,
 * called with true, passes; otherwise the tap is dropped.
 */
package com.solvinix.mainapp.home.presentation.learning

import android.view.View
import com.app.base.AppContext
import com.solvinix.mainapp.home.presentation.learning.data.ClassItemNewData

class ClassItemClickListener(
    private val fragment: LearningCenterNew2Fragment
) : LearningCenterNew2Adapter.ItemClickListener {
    override fun onItemClick(data: ClassItemNewData, view: View) {
        if (!AppContext.accessChecker().check(true)) return
        fragment.onCourseClick(data, view)
    }
}
