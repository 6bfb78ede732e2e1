package com.solvinix.mainapp.home.presentation.learning.student

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.android.base.utils.android.views.isGone
import com.android.base.utils.android.views.isVisible
import com.solvinix.mainapp.main.R

/**
 * Hides the bottom add-teacher text while the list moves and shows it again once scrolling stops.
 * Nothing happens once the fragment has no view.
 */
class StudentDetailScrollListener(
    private val detailFragment: AIStudentDetailFragment
) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        if (newState != RecyclerView.SCROLL_STATE_IDLE) {
            detailFragment.view?.findViewById<TextView>(R.id.tvStudentDetailBottomAddTeacher)?.isGone()
            return
        }
        detailFragment.view?.findViewById<TextView>(R.id.tvStudentDetailBottomAddTeacher)?.isVisible()
    }
}
