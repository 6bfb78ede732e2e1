/*
 * Wraps one course item as a (View) -> Unit click handler that reports the item to the adapter's
 * clickListener.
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
class CoverClickOne(
    // 使用 ViewHolder 去找其上的 Cover 元素
    private val holder: ContainerViewHolder,
    val item: ClassItemNewData,
    val adapter: LearningCenterNew2Adapter,
    val position: Int
) : (View) -> Unit {
    override fun invoke(it: View) {
        // The clicked view itself is ignored and the cover image is found through the holder; with
        // no listener set, nothing happens.
        adapter.clickListener?.onItemClick(
            item,
            holder.findViewById(R.id.ivLearningNewClassCoverImg) as ImageView
        )
    }
}
