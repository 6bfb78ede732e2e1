/*
 * Binds a list of image strings to rows inflated from adapter_learning_img_list. Each bind starts
 * an ImageLoader2 load into the row's image view. It also attaches a DrawableSizeCallback, which
 * resizes that view to the image's aspect ratio once the image arrives.
 */
package com.solvinix.mainapp.home.presentation.learning.list.imglist

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.android.base.imageloader.ImageLoader2
import com.android.base.recycler.BaseListAdapter
import com.android.base.recycler.ContainerViewHolder
import com.solvinix.mainapp.main.R
import javax.inject.Inject

/**
 * 图片列表查看页适配器。
 */
class ImageListAdapter @Inject constructor(host: Context) : BaseListAdapter<String>(host) {

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        viewHolder as ContainerViewHolder
        // The row's tag is overwritten with its current position on every rebind.
        viewHolder.itemView.tag = position
        ImageLoader2.instance()
            .display(
                viewHolder.findViewById2(R.id.ivLearningClassImgList) as ImageView,
                getItem(position) as String,
                DrawableSizeCallback(viewHolder)
            )
    }

    /**
     * Every viewType gets the same layout, wrapped in a ContainerViewHolder. onBindViewHolder
     * casts the holder back to that type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder =
            ContainerViewHolder(
                LayoutInflater.from(context)
                    .inflate(R.layout.adapter_learning_img_list, parent, false)
            )
        return viewHolder
    }
}
