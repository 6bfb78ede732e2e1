/*
 * Hides the detail screen's bottom add-teacher text while its list is being dragged or is
 * settling, and shows it again once scrolling goes idle. The view is looked up by id on every
 * state change. Nothing happens if the fragment has no view.
 */
package com.solvinix.mainapp.home.presentation.learning.student

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.android.base.utils.android.views.gone
import com.android.base.utils.android.views.visible
import com.solvinix.mainapp.main.R

class StudentDetailScrollListener(
    private val detailFragment: AIStudentDetailFragment
) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        if (newState != RecyclerView.SCROLL_STATE_IDLE) {
            detailFragment.view?.findViewById<TextView>(R.id.tvStudentDetailBottomAddTeacher)?.gone()
            return
        }
        detailFragment.view?.findViewById<TextView>(R.id.tvStudentDetailBottomAddTeacher)?.visible()
    }
}
