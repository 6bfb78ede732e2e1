package com.solvinix.mainapp.home.presentation.learning.list

import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.android.base.utils.android.views.gone
import com.android.base.utils.android.views.visible
import com.solvinix.mainapp.main.R

/** The add-teacher bar under the class list shows only while the list is at rest. */
class LearningListScrollListener(private val fragment: LearningCenterBaseListFragment) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            fragment.view?.findViewById<FrameLayout>(R.id.containerLearningListBottomAddTeacher)?.visible()
        } else {
            fragment.view?.findViewById<FrameLayout>(R.id.containerLearningListBottomAddTeacher)?.gone()
        }
    }
}
