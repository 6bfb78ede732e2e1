/*
 * Shows each image example item as a card in a list, with its name as the title, its image, an
 * optional background colour and start and end edge lines, and routes taps to one registered
 * listener. Items are stored as Any by BaseListAdapter and cast to AIPImgHomeItemData on bind, so
 * any other item type makes the unsafe cast throw ClassCastException. Until setOnItemClickListener
 * is called, taps do nothing.
 */
package com.solvinix.mainapp.newhome.card

import android.content.Context
import android.graphics.Color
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
import com.solvinix.mainapp.aipimg.data.AIPImgHomeItemData
import com.solvinix.mainapp.main.R
import javax.inject.Inject

class AIPImgExampleHomeAdapter @Inject constructor(host: Context) :
    BaseListAdapter<Any>(host) {

    interface AIPImgItemClickListener {
        fun onItemClick(data: AIPImgHomeItemData)
    }

    /**
     * Read inside the click lambda when the tap happens, not at bind time, so a listener set after
     * the rows are bound still receives their taps.
     */
    private var itemClickListener: AIPImgItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflate = LayoutInflater.from(context).inflate(
            R.layout.adapter_home_ai_p_img_ex,
            parent,
            false
        )
        return ContainerViewHolder(inflate)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ContainerViewHolder
        val itemView = viewHolder.itemView
        itemView.tag = position

        val data = (getItem(position) as AIPImgHomeItemData)

        val tvPImgExTitle = viewHolder.findViewById<TextView>(R.id.tvPImgExTitle)
        tvPImgExTitle.text = data.name
        ViewUtils.styleText(tvPImgExTitle)

        viewHolder.findViewById<ShapeableImageView>(R.id.ivPImgExGif)
            .apply {
                ImageLoader2.getInstance().display(this, data.example_new)
            }

        // An empty string skips the colour step. Color.parseColor accepts forms like "#RRGGBB" or
        // "#AARRGGBB" and throws IllegalArgumentException on strings it cannot parse, which would
        // abort this bind.
        if (data.background.isNotEmpty()) {
            viewHolder.findViewById<ShapeableImageView>(R.id.bgPImgExMain)
                .apply {
                    setBackgroundColor(Color.parseColor(data.background))
                }
        }

        val startLine = viewHolder.findViewById<View>(R.id.startLinePImg)
        // The start line shows only on the first item and the end line only on the last, as
        // counted by size().
        ViewUtils.visibleOrGone(startLine, position == 0)
        val endLine = viewHolder.findViewById<View>(R.id.endLinePImg)
        ViewUtils.visibleOrGone(endLine, position == size() - 1)

        // The lambda captures this bind's data, so a recycled row is re-registered with its new
        // item each time it is bound.
        ViewUtils.onClick(itemView) {
            itemClickListener?.onItemClick(data)
        }
    }

    /**
     * Replaces any earlier listener. Only one is kept.
     */
    fun setOnItemClickListener(onClick: AIPImgItemClickListener) {
        this.itemClickListener = onClick
    }

}
