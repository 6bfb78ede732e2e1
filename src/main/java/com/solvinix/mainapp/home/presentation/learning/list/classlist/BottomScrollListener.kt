/*
 * Shows or hides a fragment's bottom container (containerLearningClassListBottomAddTeacher) as the
 * RecyclerView this listener is attached to changes scroll state.
 */
package com.solvinix.mainapp.home.presentation.learning.list.classlist

import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.android.base.utils.android.views.gone
import com.android.base.utils.android.views.visible
import com.solvinix.mainapp.main.R

class BottomScrollListener(private val fragment: LearningCenterClassListFragment): RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        // State 0 is RecyclerView.SCROLL_STATE_IDLE, so the container appears once scrolling stops
        // and hides while dragging or settling; the ?. chain does nothing when the fragment has no
        // view.
        if (newState == 0) { // 停止滚动
            fragment.view?.findViewById<FrameLayout>(R.id.containerLearningClassListBottomAddTeacher)?.visible()
        } else {
            fragment.view?.findViewById<FrameLayout>(R.id.containerLearningClassListBottomAddTeacher)?.gone()
        }
    }

}
