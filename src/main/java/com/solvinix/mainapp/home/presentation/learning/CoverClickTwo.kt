/*
 * Turns a course item into a (View) -> Unit handler that passes the item and its cover image to
 * the adapter's clickListener.
 */
package com.solvinix.mainapp.home.presentation.learning

import android.view.View
import android.widget.ImageView
import com.android.base.recycler.ContainerViewHolder
import com.solvinix.mainapp.home.presentation.learning.data.ClassItemNewData
import com.solvinix.mainapp.main.R

/**
 *  课程点击事件回调
 */
class CoverClickTwo(
    private val holder: ContainerViewHolder,
    val item: ClassItemNewData,
    val adapter: LearningCenterNew2Adapter,
    val position: Int
) : (View) -> Unit {
    override fun invoke(it: View) {
        // The handler's argument is unused, and a null clickListener turns the click into a no-op.
        adapter.clickListener?.onItemClick(
            item,
            holder.findViewById(R.id.ivLearningNewClassCoverImg) as ImageView
        )
    }
}
