/*
 * Binds AIPImgHomeItemData items into a grid of cards for a RecyclerView and hands item clicks to
 * one optional listener. Items are held as Any by BaseListAdapter and cast when bound, so every
 * item must be an AIPImgHomeItemData. Each card gets a title, an image loaded from example_new,
 * and, when one is given, a background colour.
 */
package com.solvinix.mainapp.aipimg.presentation

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.android.base.recycler.BaseListAdapter
import com.android.base.recycler.ContainerViewHolder
import com.android.base.imageloader.ImageLoader2
import com.android.base.utils.android.views.applyTextStyle
import com.android.base.utils.android.views.setClickListener
import com.google.android.material.imageview.ShapeableImageView
import com.solvinix.mainapp.aipimg.data.AIPImgHomeItemData
import com.solvinix.mainapp.main.R
import javax.inject.Inject

class AIPImgHomeAdapter @Inject constructor(host: Context) : BaseListAdapter<Any>(host) {
    internal var onItemClickListener: OnItemClickListener? = null

    interface OnItemClickListener {
        fun onItemClick(item: AIPImgHomeItemData)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ContainerViewHolder
        // The position is stored on the row view, so code holding only the view can find its
        // index.
        holder.itemView.tag = position
        // Any other item type makes this cast throw a ClassCastException.
        val data = getItem(position) as AIPImgHomeItemData
        (holder.findView(R.id.tvPImgTitle) as TextView).text = data.name
        (holder.findView(R.id.tvPImgTitle) as TextView)
            .applyTextStyle()
        ImageLoader2.get().loadImage(
            holder.findView(R.id.ivPImgGif) as ShapeableImageView,
            data.example_new
        )
        // An empty string skips the colour, and the card keeps the background it already has. A
        // value such as "#FF8800" is passed to Color.parseColor, which throws for text it cannot
        // parse.
        if (data.background.isNotEmpty()) {
            (holder.findView(R.id.bgPImgMain) as ShapeableImageView)
                .setBackgroundColor(Color.parseColor(data.background))
        }
        // The listener is read only when a click happens, so one set after binding still works. If
        // it is null, clicks do nothing.
        holder.itemView.setClickListener {
            onItemClickListener?.onItemClick(data)
        }
    }

    /**
     * viewType is ignored, so every row uses the same layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.adapter_ai_p_img, parent, false)
        return ContainerViewHolder(view)
    }

    fun setOnItemClickListener(onClick: OnItemClickListener) {
        onItemClickListener = onClick
    }

}
