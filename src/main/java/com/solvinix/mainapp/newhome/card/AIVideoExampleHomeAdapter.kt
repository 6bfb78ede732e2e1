/*
 * Shows each video tip item as a card in a list, with its title, its thumbnail and start and end
 * edge lines, and routes taps to one registered listener. Items are stored as Any by
 * BaseListAdapter and cast to AIVideoTipItemData on bind, so any other item type makes the cast
 * throw ClassCastException. A tap passes both the item and its thumbnail view, so the listener
 * knows which view was tapped. Until setOnItemClickListener is called, taps do nothing.
 */
package com.solvinix.mainapp.newhome.card

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.android.base.imageloader.ImageLoader2
import com.android.base.recycler.BaseListAdapter
import com.android.base.recycler.ContainerViewHolder
import com.android.base.utils.android.views.ViewUtils
import com.google.android.material.imageview.ShapeableImageView
import com.solvinix.mainapp.aivideo.data.AIVideoTipItemData
import com.solvinix.mainapp.main.R
import javax.inject.Inject

class AIVideoExampleHomeAdapter @Inject constructor(host: Context) :
    BaseListAdapter<Any>(host) {

    /**
     * Nullable and read at tap time, so taps before registration are ignored and a later
     * registration covers rows that are already bound.
     */
    private var itemClickListener: AIVideoItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflate = LayoutInflater.from(context).inflate(
            R.layout.adapter_home_ai_video_ex,
            parent,
            false
        )
        return ContainerViewHolder(inflate)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ContainerViewHolder
        val itemView = viewHolder.itemView
        itemView.tag = position

        val data = (getItem(position) as AIVideoTipItemData)

        val tvVideoExTitle = viewHolder.findViewById<TextView>(R.id.tvVideoExTitle)
        tvVideoExTitle.text = data.title
        ViewUtils.styleText(tvVideoExTitle)

        viewHolder.findViewById<ShapeableImageView>(R.id.ivVideoExGif)
            .apply {
                // The thumbnail field is loaded into the ivVideoExGif view. This is the same view
                // the click handler later hands to the listener.
                ImageLoader2.getInstance().display(this, data.thumbnail)
            }


        val startLine = viewHolder.findViewById<View>(R.id.startLineVideo)
        // The start line shows only at position 0 and the end line only at size() - 1.
        ViewUtils.visibleOrGone(startLine, position == 0)
        val endLine = viewHolder.findViewById<View>(R.id.endLineVideo)
        ViewUtils.visibleOrGone(endLine, position == size() - 1)

        ViewUtils.onClick(itemView) {
            // The image view is looked up again when the tap happens and passed as clickView.
            // Because the lambda captures this bind's data, a recycled row reports its current
            // item.
            itemClickListener?.onItemClick(data, viewHolder.findViewById<ShapeableImageView>(R.id.ivVideoExGif))
        }
    }

    fun setOnItemClickListener(onClick: AIVideoItemClickListener) {
        this.itemClickListener = onClick
    }

    /**
     * A tap reports the item and the view that was tapped.
     */
    interface AIVideoItemClickListener {
        fun onItemClick(data: AIVideoTipItemData, clickView: View)
    }
}
