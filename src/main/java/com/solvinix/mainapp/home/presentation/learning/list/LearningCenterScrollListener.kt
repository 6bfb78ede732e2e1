/*
 * Shows the bottom add-teacher container only while the list is idle, and hides it while the list
 * is dragged or settling. The fragment's view is looked up on every state change, so nothing
 * happens once that view no longer exists.
 */
package com.solvinix.mainapp.home.presentation.learning.list

import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.android.base.utils.android.views.ViewUtils
import com.solvinix.mainapp.main.R

class LearningCenterScrollListener internal constructor(private val fragment: LearningCenterBaseListFragment) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            fragment.view?.findViewById<FrameLayout>(R.id.containerLearningListBottomAddTeacher)
                ?.let(ViewUtils::show)
        } else {
            fragment.view?.findViewById<FrameLayout>(R.id.containerLearningListBottomAddTeacher)
                ?.let(ViewUtils::hide)
        }
    }
}
