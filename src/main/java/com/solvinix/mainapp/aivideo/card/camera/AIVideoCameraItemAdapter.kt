/*
 * Shows each camera item as a cell with an animated image loaded from gif_url and the prompt_cn
 * text as its caption. Every cell is a ContainerViewHolder, and binding casts back to that type to
 * reach the views in adapter_card_video_camera_item. Tapping the image sends the adapter's
 * cardType, the bound position and the item to the optional listener.
 */
package com.solvinix.mainapp.aivideo.card.camera

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.android.base.imageloader.ImageLoaderFactory
import com.android.base.recycler.BaseListAdapter
import com.android.base.recycler.ContainerViewHolder
import com.android.base.utils.android.views.setOnClickAction
import com.solvinix.mainapp.aivideo.data.AIVideoCameraItemData
import com.solvinix.mainapp.main.R
import kotlinx.android.synthetic.main.adapter_card_video_camera_item.*

class AIVideoCameraItemAdapter(
    context: Context,
    internal val cardType: Int,
    internal val listener: AIVideoCameraItemListener?
) : BaseListAdapter<AIVideoCameraItemData>(context) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(context).inflate(R.layout.adapter_card_video_camera_item, parent, false)
        return ContainerViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder returns a ContainerViewHolder for every view
        // type.
        val viewHolder: ContainerViewHolder = holder as ContainerViewHolder
        viewHolder.itemView.tag = position
        val itemData = getItem(position)
        // A null item skips all binding, so the image, caption and click action are not set for
        // that position.
        if(itemData != null){
            ImageLoaderFactory.get().displayImage(viewHolder.ivVideoCameraItem,itemData.gif_url)
            viewHolder.ivVideoCameraItem.setOnClickAction {
                // The position is captured when the cell is bound. If the listener is null, the
                // tap does nothing.
                listener?.onItemClick(cardType, position, itemData)
            }
            viewHolder.tvVideoCameraNameItem.text = itemData.prompt_cn
        }
    }

}
