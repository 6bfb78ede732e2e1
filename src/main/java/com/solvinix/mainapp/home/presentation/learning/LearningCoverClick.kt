package com.solvinix.mainapp.home.presentation.learning

import android.view.View
import android.widget.ImageView
import com.android.base.recycler.ContainerViewHolder
import com.solvinix.mainapp.home.presentation.learning.data.ClassItemNewData
import com.solvinix.mainapp.main.R

internal class LearningCoverClick(
    private val holder: ContainerViewHolder,
    private val item: ClassItemNewData,
    private val adapter: LearningListAdapter,
    private val position: Int,
) : (View) -> Unit {
    /**
     * Same as LearningRowClick: the clicked view is not passed on; the cover image
     * view is.
     */
    override fun invoke(view: View) {
        adapter.clickListener?.onItemClick(
            item,
            holder.findViewById2<ImageView>(R.id.ivLearningNewClassCoverImg)
        )
    }
}
