/*
 * Draws one dot indicator per HomeDialogItemData, using the filled round-point shape when the
 * item's isSelected is true and the empty one otherwise. onCreateViewHolder inflates
 * adapter_guide_point into a ContainerViewHolder, and onBindViewHolder finds ivPoint in that
 * holder and sets its drawable.
 */
package com.solvinix.mainapp.home.presentation.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.android.base.recycler.BaseListAdapter
import com.android.base.recycler.ContainerViewHolder
import com.solvinix.mainapp.data.model.HomeDialogItemData
import com.solvinix.mainapp.main.R
import javax.inject.Inject

class HomeDialogPointAdapter @Inject constructor(host: Context) :
    BaseListAdapter<HomeDialogItemData>(host) {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This cast relies on every holder coming from onCreateViewHolder below; any other holder
        // type would throw ClassCastException.
        val containerViewHolder = holder as ContainerViewHolder
        val itemView = containerViewHolder.itemView
        // The tag is rewritten on every bind, so a recycled view carries the position it was last
        // bound to.
        itemView.tag = position
        val data = getItem(position) as HomeDialogItemData
        (containerViewHolder.findView(R.id.ivPoint) as ImageView)
            .setImageResource(if (data.isSelected) R.drawable.shape_point_round_true else R.drawable.shape_point_round_false)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the view itself; parent is still
        // passed so the layout root's params apply.
        val itemView: View = LayoutInflater.from(context)
            .inflate(R.layout.adapter_guide_point, parent, false)
        return ContainerViewHolder(itemView)
    }
}
