/*
 * Shows creativity tips as a grid of cells, each with a title and a thumbnail, and reports taps to
 * one replaceable listener. Cells are created from a single layout. Binding fills in the title and
 * image and attaches a click handler to the whole cell.
 */
package com.solvinix.mainapp.aivideo.presentation.creativity

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.android.base.recycler.BaseListAdapter
import com.android.base.recycler.ContainerViewHolder
import com.android.base.imageloader.ImageLoader2
import com.android.base.utils.android.views.onClick
import com.google.android.material.imageview.ShapeableImageView
import com.solvinix.mainapp.aivideo.data.AIVideoTipItemData
import com.solvinix.mainapp.main.R
import javax.inject.Inject

class AIVideoCreativityHomeAdapter @Inject constructor(host: Context) :
    BaseListAdapter<Any>(host) {

    /**
     * Null until setOnItemClickListener is called. Taps before that do nothing. The handler reads
     * this field when the tap happens, so a listener set after binding still gets the tap.
     */
    private var itemClickListener: ItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContainerViewHolder {
        return ContainerViewHolder(
            LayoutInflater.from(context).inflate(
                R.layout.adapter_ai_video_creativity, parent, false
            )
        )
    }

    override fun onBindViewHolder(viewHolder: ContainerViewHolder, position: Int) {
        with(viewHolder) {
            itemView.tag = position
            // The adapter is typed as Any, but every item must be an AIVideoTipItemData. Any other
            // item type throws a ClassCastException while binding.
            val item = getItem(position) as AIVideoTipItemData

            findViewById2<TextView>(R.id.tvVideoCreativityItemTitle).text = item.title
            ImageLoader2.getInstance().display(
                findViewById2<ShapeableImageView>(R.id.ivAIVideoCreativityItem), item.thumbnail
            )
            // A new handler replaces the old one on each bind, so a recycled cell always reports
            // the item now at its position.
            itemView.onClick {
                itemClickListener?.onItemClick(item, itemView)
            }

        }
    }

    fun setOnItemClickListener(onClick: ItemClickListener) {
        itemClickListener = onClick
    }


    interface ItemClickListener {
        fun onItemClick(data: AIVideoTipItemData, view: View)
    }
}
