/*
 * Binds InspirationDrawItemData items to image cells whose width is columnWidth and whose height
 * follows each item's whRate(), then has ImageLoader2 load head_pic at exactly that size. Click
 * handling is attached once per view holder when it is created. It reports to the optional
 * clickListener with the position the holder has at click time.
 */
package com.solvinix.mainapp.home.presentation.inspiration.draw

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import cn.gravity.android.AndroidUiUtils
import com.android.base.recycler.BaseListAdapter
import com.android.base.recycler.ContainerViewHolder
import com.android.base.imageloader.DisplayConfig
import com.android.base.imageloader.ImageLoader2
import com.android.base.utils.android.views.ViewUtils
import com.blankj.utilcode.util.ScreenUtils
import com.google.android.material.imageview.ShapeableImageView
import com.solvinix.mainapp.home.presentation.inspiration.data.InspirationDrawItemData
import com.solvinix.mainapp.main.R
import logging.core.Logger

class InspirationDrawAdapter(context: Context) : BaseListAdapter<InspirationDrawItemData>(context) {

    interface OnItemClickListener {
        fun onItemClick(position: Int, data: InspirationDrawItemData)
    }

    /**
     * While this is null, clicks on an image are ignored; setClickListener or direct assignment
     * turns forwarding on.
     */
    internal var clickListener: OnItemClickListener? = null

    /**
     * Half the screen width less AndroidUiUtils.dp2px(7), computed once when the adapter is created. A later change
     * in screen width is not picked up.
     */
    private var columnWidth: Int = ScreenUtils.getScreenWidth() / 2 - AndroidUiUtils.dp2px(7)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContainerViewHolder {
        return createItemViewHolder(parent)
    }

    override fun onBindViewHolder(holder: ContainerViewHolder, position: Int) {
        val vh = holder
        val data = getItem(position) as InspirationDrawItemData
        try {
            var w = columnWidth
            var h = columnWidth

            // Without a valid image the cell stays square. Otherwise whRate() scales the width
            // into a height, truncated by toInt(): with columnWidth 500 and whRate() 1.5, h is
            // 750.
            if (data.isImgValid()) {
                h = (w * data.whRate()).toInt()
            }

            val ivImage = vh.findViewById<ShapeableImageView>(R.id.ivImage)
            val layoutParams = ivImage.layoutParams
            // The cell height is set on the view itself, matching the setSize(w, h) request made
            // to the loader below.
            layoutParams.height = h
            vh.findViewById<ShapeableImageView>(R.id.ivImage).layoutParams = layoutParams

            vh.findViewById<ShapeableImageView>(R.id.ivImage).scaleType =
                ImageView.ScaleType.CENTER_CROP

            val config = DisplayConfig.create()
                .setLoadingPlaceholder(R.color.bg_13)
                .scaleType(1)
                .setSize(w, h)
                .setUseRGB565(true)
                .setThumbnail(0.3f)
            ImageLoader2.getInstance().display(vh.findViewById<ShapeableImageView>(R.id.ivImage), data.head_pic, config)
        } catch (e: Exception) {
            Logger.log("error: $e")
        }
    }

    fun createItemViewHolder(parent: ViewGroup): ContainerViewHolder {
        val holder =
            ContainerViewHolder(
                LayoutInflater.from(context)
                    .inflate(R.layout.adapter_inspriation_draw_list, parent, false)
            )

        ViewUtils.onClick(
            holder.findViewById<ShapeableImageView>(R.id.ivImage),
            {
                // The position is read at click time rather than at creation, because one holder
                // is reused for different items. A holder that is no longer bound reports -1 and
                // is dropped by the bounds check, as is one at or past itemCount.
                clickListener?.let { listener ->
                    val adapterPosition = holder.getAdapterPosition()
                    if (adapterPosition < 0 || adapterPosition >= itemCount) {
                        return@let
                    }

                    val item: InspirationDrawItemData =
                        getItem(holder.getAdapterPosition()) as InspirationDrawItemData

                    listener.onItemClick(holder.getAdapterPosition(), item)
                }
            },
        )

        return holder
    }

    fun setClickListener(onClick: OnItemClickListener) {
        clickListener = onClick
    }
}
