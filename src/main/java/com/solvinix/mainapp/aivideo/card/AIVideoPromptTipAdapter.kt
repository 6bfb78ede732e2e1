/*
 * Binds the rows of a prompt-tip list. Each row shows a cover loaded from the item's thumbnail URL
 * and the item's title, and a divider appears only on the first row. Every bind attaches a
 * TipCoverClickHandler to the cover, built from the holder, the item, this adapter and the
 * position; the adapter's onClick listener is a public field.
 */
package com.solvinix.mainapp.aivideo.card

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.android.base.recycler.BaseListAdapter
import com.android.base.recycler.ContainerViewHolder
import com.android.base.imageloader.ImageLoader2
import com.android.base.utils.android.views.onClick
import com.android.base.utils.android.views.visibleOrGone
import com.google.android.material.imageview.ShapeableImageView
import com.solvinix.mainapp.aivideo.data.AIVideoTipItemData
import com.solvinix.mainapp.main.R

class AIVideoPromptTipAdapter(
    context: Context, val onClick: AIVideoPromptTipListener,
) : BaseListAdapter<AIVideoTipItemData>(context) {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ContainerViewHolder
        val itemView = viewHolder.itemView
        // The tag is rewritten on every bind, so a recycled view always carries the position it
        // currently shows.
        itemView.tag = position

        // Only position 0 shows the line; rows 1, 2 and later hide it.
        viewHolder.findViewById2<ImageView>(R.id.lineFirstVideoTip).visibleOrGone(position == 0)

        val data = getItem(position) as AIVideoTipItemData

        ImageLoader2.instance().loadUrl(viewHolder.findViewById2<ShapeableImageView>(R.id.ivVideoTipCover), data.thumbnail)
        viewHolder.findViewById2<TextView>(R.id.tvAIVideoTitle).text = data.title

        // A new handler is attached on each bind so that it captures this bind's item and
        // position, not those of the row the view last showed.
        viewHolder.findViewById2<ShapeableImageView>(R.id.ivVideoTipCover)
            .onClick(block = TipCoverClickHandler(viewHolder, data, this, position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView =
            LayoutInflater.from(context).inflate(R.layout.card_video_adapter_prompt_tip, parent, false)
        return ContainerViewHolder(itemView)
    }
}
