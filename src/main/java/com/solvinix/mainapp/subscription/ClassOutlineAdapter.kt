/*
 * Displays class outline images in a list. Rows are inflated from adapter_card_ai_class_outline.
 * When an item is a String, ImageLoader2 loads it as a URL into the row's ivClassOutline view.
 */
package com.solvinix.mainapp.subscription

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import com.android.base.recycler.BaseListAdapter
import com.android.base.recycler.ContainerViewHolder
import com.android.base.imageloader.ImageLoader2
import com.solvinix.mainapp.main.R

class ClassOutlineAdapter(context: Context) : BaseListAdapter<Any>(context) {
    override fun onBindViewHolder(viewHolder: ContainerViewHolder, position: Int) {
        // Items of any other type bind nothing, so their row's ImageView is not touched.
        when (getItem(position)) {
            is String -> {
                val url = getItem(position) as String
                ImageLoader2.getInstance().display(
                    viewHolder.findViewById2<ImageView>(R.id.ivClassOutline),
                    url
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContainerViewHolder {
        // attachToRoot is false, so parent is used only for layout params and the list itself adds
        // the row.
        val itemView = LayoutInflater.from(context).inflate(
            R.layout.adapter_card_ai_class_outline, parent, false
        )
        return ContainerViewHolder(itemView)
    }
}
