/*
 * RecyclerView adapter for video entry tiles. Each HomeAIEntryItemData shows its img_url in the
 * tvHomeAIVideoEntryIcon ImageView, and a tap anywhere on the row hands that item to the
 * listener's onAiEntryChanged.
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

// 视频卡片RV
class HomeAIVideoEntryCardAdapter(context: Context, internal val listener: AiEntryStateListener?) : BaseListAdapter<Any>(context){

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.adapter_card_home_ai_video_entry,parent,false)
        return ContainerViewHolder(view)
    }

    override fun onBindViewHolder(holderBase: RecyclerView.ViewHolder, position: Int) {
        val holder = holderBase as ContainerViewHolder
        // The tag holds the bound position and is refreshed on every bind, including for null
        // items.
        holder.itemView.tag = position
        // Items must be HomeAIEntryItemData or null; any other type makes this cast throw.
        val itemData = getItem(position) as HomeAIEntryItemData?
        if (itemData != null) {
            val tvHomeAIVideoEntryIcon = holder.findViewById2(R.id.tvHomeAIVideoEntryIcon) as ImageView
            ImageLoader2.getInstance().display(tvHomeAIVideoEntryIcon, itemData.img_url)

            // The handler is registered on each bind with this position's item, and a null
            // listener turns taps into no-ops.
            holder.itemView.click {
                listener?.onAiEntryChanged(itemData)
            }

        }
    }
}
