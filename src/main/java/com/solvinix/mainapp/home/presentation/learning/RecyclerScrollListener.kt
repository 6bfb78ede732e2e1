/*
 * Listens to scroll-state changes on a list in LearningCenterNew2Fragment and makes the bottom
 * container visible.
 */
package com.solvinix.mainapp.home.presentation.learning

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.android.base.utils.android.views.visible
import com.solvinix.mainapp.main.R

class RecyclerScrollListener(
    private val fragment: LearningCenterNew2Fragment
) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        // Both the idle branch and the else branch call visible(), so the container ends up shown
        // in every scroll state.
        when (newState) {
            RecyclerView.SCROLL_STATE_IDLE -> {
                // view?. and ?.let skip the call when the fragment has no view or the layout lacks
                // the container.
                fragment.view?.findViewById<ConstraintLayout>(R.id.containerLearningNewBottomAddTeacher)?.let {
                    it.visible()
                }
            }
            else -> {
                fragment.view?.findViewById<ConstraintLayout>(R.id.containerLearningNewBottomAddTeacher)?.let {
                    it.visible()
                }
            }
        }
    }
}
