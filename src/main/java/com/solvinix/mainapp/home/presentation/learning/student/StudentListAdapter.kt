/*
 * Binds student rows by inflating the row layout and loading each item's cover image. A tap on the
 * cover is reported through a single optional listener. Taps made before setClickListener is
 * called are dropped, because the listener starts as null.
 */
package com.solvinix.mainapp.home.presentation.learning.student

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.android.base.recycler.BaseListAdapter
import com.android.base.recycler.ContainerViewHolder
import com.android.base.imageloader.ImageLoader2
import com.android.base.utils.android.views.clickAvoidFast
import com.solvinix.mainapp.home.presentation.learning.data.AIStudentItemData
import com.solvinix.mainapp.main.R
import javax.inject.Inject
import kotlinx.android.synthetic.main.adapter_ai_student_list.*

class StudentListAdapter @Inject constructor(
    host: Context
) : BaseListAdapter<AIStudentItemData>(host) {

    private var clickListener: OnStudentItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContainerViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.adapter_ai_student_list, parent, false)
        return ContainerViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: ContainerViewHolder, position: Int) {
        // Stores the adapter position on the row view as its tag.
        viewHolder.itemView.tag = position
        val item = getItem(position) as AIStudentItemData
        viewHolder.run {
            ImageLoader2.getLoader().display(ivAIStudentListCover, item.cover_url)
            ivAIStudentListCover.clickAvoidFast {
                // The lambda captures the item bound at this position, so the listener receives
                // the data shown when the row was last bound.
                clickListener?.onItemClick(item)
            }
        }
    }

    // Replaces any earlier listener; only one listener is kept.
    fun setClickListener(onClick: OnStudentItemClickListener) {
        clickListener = onClick
    }

    interface OnStudentItemClickListener {
        fun onItemClick(data: AIStudentItemData)
    }
}
