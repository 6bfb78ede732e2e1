/*
 * Binds ClassItemData rows for a class list: each row shows the class name, a formatted duration,
 * the same cover URL loaded into two image views, a lock icon for locked classes, and a chapter
 * header only where the chapter changes. A tap on the content container is sent to the
 * OnClassClickListener set through setClassClickListener, with the cover view and that row's data.
 * An exception during binding is logged, which can leave the row only partly bound.
 */
package com.solvinix.mainapp.home.presentation.learning.list

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.android.base.imageloader.ImageLoader2
import com.android.base.recycler.BaseListAdapter
import com.android.base.recycler.ContainerViewHolder
import com.android.base.utils.android.views.ViewUtils
import com.app.base.utils.TimeFormatUtils
import com.google.android.material.imageview.ShapeableImageView
import com.solvinix.mainapp.home.presentation.learning.data.ClassItemData
import com.solvinix.mainapp.main.R
import logging.core.Logger
import java.util.ArrayList

class LearningCenterBaseListAdapter(context: Context) : BaseListAdapter<ClassItemData>(context) {

    private var clickListener: OnClassClickListener? = null

    private val classList = ArrayList<ClassItemData>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.adapter_learning_list, parent, false)
        return ContainerViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ContainerViewHolder

        // Each bind stores the current position in the item view's tag, overwriting the tag from
        // its previous use.
        viewHolder.itemView.setTag(position)
        val itemData = getItem(position) as ClassItemData

        try {
            val tvClassTitle = viewHolder.findViewById2<TextView>(R.id.tvClassTitle)
            tvClassTitle.text = itemData.class_name
            val tvClassTime = viewHolder.findViewById2<TextView>(R.id.tvClassTime)

            tvClassTime.text = "时间:" + TimeFormatUtils.formatDuration(itemData.duration)

            ImageLoader2.getInstance()
                .display(viewHolder.findViewById2<ShapeableImageView>(R.id.ivClassCoverHolder),itemData.cover_url)
            ImageLoader2.getInstance()
                .display(viewHolder.findViewById2<ShapeableImageView>(R.id.ivClassCover),itemData.cover_url)

            // The chapter title is shown only on the first item of each chapter
            val showChapter = if (position == 0) {
                true
            } else if (position > 0) {
                val preData = getItem(position - 1) as ClassItemData
                itemData.chapter_name != preData.chapter_name
            } else {
                false
            }
            ViewUtils.showOrHide(viewHolder.findViewById2<TextView>(R.id.tvChapterName), showChapter)
            val tvChapterName = viewHolder.findViewById2<TextView>(R.id.tvChapterName)
            tvChapterName.text = itemData.chapter_name

            val tvClassLock = viewHolder.findViewById2<ImageView>(R.id.tvClassLock)
            // The lock icon is shown only when is_unlock is false.
            ViewUtils.showOrHide(tvClassLock, !itemData.is_unlock)

            val containerContent = viewHolder.findViewById2<ConstraintLayout>(R.id.containerContent)

            // clickListener is read when the tap happens, so a listener set after binding still
            // receives taps. While it is null, taps do nothing.
            ViewUtils.setOnClick(containerContent) {
                // The view passed on is ivClassCover, not the placeholder image view.
                clickListener?.onItemClick(holder.findViewById2(R.id.ivClassCover),itemData)
            }

        } catch ( e: Exception) {
            Logger.error("error: $e")
        }
    }

    interface OnClassClickListener {
        fun onItemClick(coverView: View,data: ClassItemData)
    }

    fun setClassClickListener(listener: OnClassClickListener) {
        clickListener = listener
    }
}
