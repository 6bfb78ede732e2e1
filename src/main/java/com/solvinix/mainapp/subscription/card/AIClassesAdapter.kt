/*
 * RecyclerView adapter that inflates adapter_card_ai_class rows. For ClassConfig items it loads
 * overviewImg into a rounded ShapeableImageView and passes the item's outline list to the callback
 * when the image is clicked. Items of any other type only get the first-row divider handling.
 */
package com.solvinix.mainapp.subscription.card

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.android.base.recycler.BaseListAdapter
import com.android.base.recycler.ContainerViewHolder
import com.android.base.imageloader.ImageLoader2
import com.android.base.utils.android.views.ViewUtils
import com.google.android.material.imageview.ShapeableImageView
import com.solvinix.mainapp.data.model.ClassConfig
import com.solvinix.mainapp.main.R

class AIClassesAdapter(
    context: Context,
    private val callback: (List<String>) -> Unit
) : BaseListAdapter<Any>(context) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ContainerViewHolder(
            LayoutInflater.from(context).inflate(
                R.layout.adapter_card_ai_class, parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ContainerViewHolder
        // The divider is shown only on row 0. It is set on every bind because recycled holders
        // keep their earlier visibility.
        ViewUtils.setVisible(holder.findViewById2<View>(R.id.lineFirstClassCard), position == 0)
        if (getItem(position) is ClassConfig) {
            val config = getItem(position) as ClassConfig
            ImageLoader2.get().loadRoundedCorners(
                holder.findViewById2<ShapeableImageView>(R.id.ivClass),
                config.overviewImg
            )
            val imageView = holder.findViewById2<ShapeableImageView>(R.id.ivClass)
            // The listener is attached on each bind so that a reused holder reports its current
            // config. A null or empty outline makes the click do nothing.
            ViewUtils.setOnSingleClickListener(imageView) {
                if (!config.outline.isNullOrEmpty()) {
                    callback.invoke(config.outline)
                }
            }
        }
    }
}
