/*
 * Binds each column of the horizontal camera list. Every column holds a nested vertical list
 * filled with that column's items. The column's position and the listener are handed to the inner
 * AIVideoCameraItemAdapter.
 */
package com.solvinix.mainapp.aivideo.card.camera

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.android.base.recycler.BaseListAdapter
import com.android.base.recycler.ContainerViewHolder
import com.android.base.utils.android.views.visibleOrGone
import com.app.base.widget.recyclerview.NestRecyclerView
import com.solvinix.mainapp.aivideo.data.AIVideoCameraDoubleItemData
import com.solvinix.mainapp.main.R

class AIVideoCameraDoubleItemAdapter(context: Context, private val listener: AIVideoCameraItemListener?) : BaseListAdapter<AIVideoCameraDoubleItemData>(context) {

    private var itemAdapter: AIVideoCameraItemAdapter? = null

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ContainerViewHolder
        val itemView = viewHolder.itemView
        itemView.tag = position

        // A null item skips the bind and leaves the recycled view's earlier content.
        val data = getItem(position) ?: return

        val recyclerView = viewHolder.findViewById2<NestRecyclerView>(R.id.rvVideoCameraItemList)
        // A new inner adapter is built on every bind and given this row's position. itemAdapter keeps
        // only the last one built.
        itemAdapter = AIVideoCameraItemAdapter(recyclerView.context, position, listener)
        (recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        // Change animations are turned off before the layout manager and adapter are set. The cast
        // throws if the nested list's animator is not a SimpleItemAnimator.
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = itemAdapter
        itemAdapter?.setItems(data.items)

        // Only the first column shows the start line.
        viewHolder.findViewById2<View>(R.id.lineVideoCameraStart).visibleOrGone(position == 0)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(context).inflate(R.layout.adapter_card_video_camera_double_item, parent, false)
        return ContainerViewHolder(itemView)
    }
}
