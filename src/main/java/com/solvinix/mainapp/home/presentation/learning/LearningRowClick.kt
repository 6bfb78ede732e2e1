/*
 * Click handler object for a row in LearningListAdapter that forwards the bound item to that
 * adapter's clickListener.
 */
package com.solvinix.mainapp.home.presentation.learning

import android.view.View
import android.widget.ImageView
import com.android.base.recycler.ContainerViewHolder
import com.solvinix.mainapp.home.presentation.learning.data.ClassItemNewData
import com.solvinix.mainapp.main.R

internal class LearningRowClick(
    private val holder: ContainerViewHolder,
    private val item: ClassItemNewData,
    private val adapter: LearningListAdapter,
    private val position: Int,
) : (View) -> Unit {
    /**
     * The clicked view is ignored and the row's cover image view is passed instead; nothing
     * happens while clickListener is null.
     */
    override fun invoke(view: View) {
        adapter.clickListener?.onItemClick(
            item,
            holder.findViewById2<ImageView>(R.id.ivLearningNewClassCoverImg)
        )
    }
}
