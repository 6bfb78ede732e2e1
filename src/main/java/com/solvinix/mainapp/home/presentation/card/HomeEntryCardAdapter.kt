/*
 * RecyclerView adapter for horizontal entry items. Each EntryData row shows its img_url icon and
 * its text, shows a leading line only on the first row, and reports taps through
 * EntryClickListener.onEntryClick.
 */
package com.solvinix.mainapp.home.presentation.card

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.android.base.imageloader.ImageLoader2
import com.android.base.recycler.BaseListAdapter
import com.android.base.recycler.ContainerViewHolder
import com.android.base.utils.android.views.click
import com.android.base.utils.android.views.visibleOrGone
import com.solvinix.mainapp.data.model.EntryData
import com.solvinix.mainapp.main.R

// 横向卡片RV
class HomeEntryCardAdapter(context: Context,listener: EntryClickListener?) : BaseListAdapter<Any>(context){

    /**
     * Public property that holds the constructor listener; when it is null, taps are no-ops.
     */
    val listener: EntryClickListener? = listener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.adapter_card_home_entry,parent,false)
        return ContainerViewHolder(view)
    }

    override fun onBindViewHolder(holderBase: RecyclerView.ViewHolder, position: Int) {
        val holder = holderBase as ContainerViewHolder
        val itemData = getItem(position)
        // This uses a type check rather than a cast, so items of any other type are skipped
        // instead of throwing.
        if (itemData is EntryData){

            ImageLoader2.getInstance().display(holder.findViewById2(R.id.ivHomeEntry) as ImageView,itemData.img_url)

            holder.findViewById2<TextView>(R.id.tvHomeEntry).text = itemData.text

            // The visibility is set on every bind so recycled rows reset it: position 0 shows
            // startLine, and position 1 onward hides it with GONE.
            holder.findViewById2<View>(R.id.startLine).visibleOrGone(position == 0)

            holder.itemView.click {
                listener?.onEntryClick(itemData)
            }
        }
    }
}
