/*
 * Binds a list of HomeCommonItemData into inflated card rows. Each row loads the item's icon_url
 * into its image, and a row click is passed to an optional HomeCommonItemListener.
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
import com.android.base.utils.android.views.onClick
import com.solvinix.mainapp.home.data.HomeCommonItemData
import com.solvinix.mainapp.main.R

class HomeModelEntryCardAdapter(
    context: Context,
    internal val listener: HomeCommonItemListener?
) : BaseListAdapter<HomeCommonItemData>(context) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ContainerViewHolder
        // The row tag holds the adapter position from the time of binding.
        holder.itemView.tag = position
        val data = getItem(position)

        // A null item leaves the row with no image load and no click handler.
        if (data != null) {
            ImageLoader2.of().load(holder.findViewById2<ImageView>(R.id.ivMode),data.icon_url)

            holder.itemView.onClick {
                // With no listener a click does nothing, and the item's sequence is left
                // untouched.
                if (listener != null) {
                    // The bind-time position is captured by the lambda and written into sequence
                    // just before reporting. For example, a row bound at position 2 sends its item
                    // with sequence 2.
                    data.sequence = position
                    listener.onCommonItemClick(data)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ContainerViewHolder(
            LayoutInflater.from(
                context
            ).inflate(R.layout.adapter_card_home_model_entry, parent, false)
        )
    }
}
