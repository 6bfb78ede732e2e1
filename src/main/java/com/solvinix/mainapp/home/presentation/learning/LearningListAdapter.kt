/*
 * Fills each grid row of recorded courses from a ClassItemNewData: the cover goes through
 * ImageLoader2, and the name and watch_times go into two text views. Every bind gives the row and
 * its cover fresh click objects that carry the holder, item, adapter and position. The adapter
 * holds the listener they can reach in clickListener, which only setClickListener sets.
 */
package com.solvinix.mainapp.home.presentation.learning

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.android.base.imageloader.ImageLoader2
import com.android.base.recycler.BaseListAdapter
import com.android.base.recycler.ContainerViewHolder
import com.android.base.utils.android.views.setOnClick
import com.solvinix.mainapp.home.presentation.learning.data.ClassItemNewData
import com.solvinix.mainapp.main.R

/**
 * Binds the recorded courses (ClassItemNewData) in a grid; a tap on the row or its cover reports the
 * course with the cover view to the single click listener.
 */
class LearningListAdapter(context: Context) : BaseListAdapter<ClassItemNewData>(context) {

    /**
     * Stays null until setClickListener runs; the private setter keeps outside code on that one
     * method.
     */
    var clickListener: ItemClickListener? = null
        private set

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.adapter_learning_new2_entry_list, parent, false)
        return ContainerViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Both casts rely on holders made by onCreateViewHolder and on items of this list's type.
        val viewHolder = holder as ContainerViewHolder
        val item = getItem(position) as ClassItemNewData
        val cover = viewHolder.findViewById2<ImageView>(R.id.ivLearningNewClassCoverImg)
        ImageLoader2.getInstance().load(cover, item.course_cover)
        viewHolder.findViewById2<TextView>(R.id.tvLearningNewClassName).text = item.course_name
        viewHolder.findViewById2<TextView>(R.id.tvLearningNewClassSaleDesc).text = item.watch_times
        // New click objects on each bind, so a recycled row reports its current item and position
        // rather than the ones it was first bound with.
        viewHolder.itemView.setOnClick(LearningRowClick(viewHolder, item, this, position))
        cover.setOnClick(LearningCoverClick(viewHolder, item, this, position))
    }

    fun setClickListener(listener: ItemClickListener) {
        clickListener = listener
    }

    interface ItemClickListener {
        fun onItemClick(data: ClassItemNewData, view: View)
    }
}
