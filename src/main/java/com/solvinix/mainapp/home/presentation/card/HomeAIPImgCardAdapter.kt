/*
 * RecyclerView adapter that shows each HomeAIEntryItemData as an image tile inflated from
 * adapter_card_home_ai_p_img_entry. A tap on a tile reports it through the listener. The list is
 * typed Any, so the bind step casts each item back, and items must be HomeAIEntryItemData or null.
 */
package com.solvinix.mainapp.home.presentation.card

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.android.base.imageloader.ImageLoader2
import com.android.base.recycler.BaseListAdapter
import com.android.base.recycler.ContainerViewHolder
import com.android.base.utils.android.views.click
import com.solvinix.mainapp.home.data.HomeAIEntryItemData
import com.solvinix.mainapp.main.R

// 默认主理人卡片RV
class HomeAIPImgCardAdapter(context: Context, internal val listener: AiEntryEventListener?) : BaseListAdapter<Any>(context){

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.adapter_card_home_ai_p_img_entry,parent,false)
        return ContainerViewHolder(view)
    }

    override fun onBindViewHolder(holderBase: RecyclerView.ViewHolder, position: Int) {
        val holder = holderBase as ContainerViewHolder
        // The item view's tag records the bound position. It is set before the null check, so even
        // empty slots carry it.
        holder.itemView.tag = position
        // The nullable cast throws ClassCastException for any other item type, and a null item
        // binds nothing.
        val itemData = getItem(position) as HomeAIEntryItemData?
        if (itemData != null) {
            val tvHomeAIPImgEntryIcon = holder.findViewById2(R.id.tvHomeAIPImgEntryIcon) as ImageView
            ImageLoader2.getInstance().display(tvHomeAIPImgEntryIcon, itemData.img_url)

            holder.itemView.click {
                listener?.onAiEntrySelected(itemData)
            }
        }
    }
}
