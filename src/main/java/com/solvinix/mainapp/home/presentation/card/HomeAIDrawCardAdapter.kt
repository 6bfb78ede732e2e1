/*
 * Binds HomeAIEntryItemData items into RecyclerView rows for the home AI draw card, loading each
 * item's img_url into the row icon. A tap on a row passes that row's item to the
 * AiEntryTapListener given at construction. The holder is a ContainerViewHolder built from a fixed
 * row layout.
 */
package com.solvinix.mainapp.home.presentation.card

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.android.base.recycler.BaseListAdapter
import com.android.base.recycler.ContainerViewHolder
import com.android.base.imageloader.ImageLoader2
import com.android.base.utils.android.views.onClick
import com.solvinix.mainapp.home.data.HomeAIEntryItemData
import com.solvinix.mainapp.main.R

class HomeAIDrawCardAdapter(context: Context, internal val listener: AiEntryTapListener?) : BaseListAdapter<HomeAIEntryItemData>(context) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ContainerViewHolder
        // Stores the adapter position on the row view for code that reads the tapped row from its
        // tag.
        holder.itemView.tag = position
        val item = getItem(position)
        // Binding is skipped when getItem yields null for this position.
        item?.apply {
            ImageLoader2.getImageLoader().display(holder.findViewById(R.id.tvHomeAIDrawEntryIcon), item.img_url)
            // The handler captures the item of this bind, so rebinding a recycled row swaps in the
            // new item.
            holder.itemView.onClick {
                // With a null listener the click is dropped.
                listener?.onAiEntryTap(item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(context)
        // The row is not attached here since RecyclerView attaches it, while parent still supplies
        // the layout params.
        val view = layoutInflater.inflate(
            R.layout.adapter_card_home_ai_draw_entry, parent, false
        )
        return ContainerViewHolder(view)
    }

}
