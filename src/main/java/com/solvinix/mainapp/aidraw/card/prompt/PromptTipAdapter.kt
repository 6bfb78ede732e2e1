package com.solvinix.mainapp.aidraw.card.prompt

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.android.base.recycler.BaseListAdapter
import com.android.base.recycler.ContainerViewHolder
import com.android.base.imageloader.getImageLoader
import com.android.base.utils.android.views.onClick
import com.android.base.utils.android.views.showIf
import com.google.android.material.imageview.ShapeableImageView
import com.solvinix.mainapp.aidraw.data.TipData
import com.solvinix.mainapp.main.R

/**
 * Rows show a tip's cover and title; tapping the cover passes the tip's content and its cover
 * to the listener.
 */
class PromptTipAdapter(context: Context, val listener: PromptTipClickListener) : BaseListAdapter<Any>(context) {

    /**
     * Called when bind view holder
     *
     * @param holder   the holder
     * @param position the position
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val containerHolder = holder as ContainerViewHolder

        // The row view's tag holds the bound position.
        containerHolder.itemView.tag = position
        val adapterLineFirstDrawTip = containerHolder.findViewById2<ImageView>(R.id.lineFirstDrawTip)
        // Only the first row shows this marker; it is set on every bind because holders are
        // recycled.
        adapterLineFirstDrawTip.showIf(position == 0)
        // Every item must be TipData; any other type throws ClassCastException here.
        val data = getItem(position) as TipData
        getImageLoader().display(containerHolder.findViewById2<ShapeableImageView>(R.id.ivAIDrawTipCover), data.imagine_thum)
        containerHolder.findViewById2<TextView>(R.id.tvAIDrawTitle).text = data.title
        // Set again on every bind so a recycled holder reports the current row's data.
        containerHolder.findViewById2<ShapeableImageView>(R.id.ivAIDrawTipCover).onClick(block = PromptTipCoverClick(containerHolder, data, this, position))
    }

    /**
     * Called when create view holder
     *
     * @param parent   the parent view
     * @param viewType the view type
     * @return the result
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView adds the view itself.
        val view = LayoutInflater.from(context).inflate(R.layout.card_adapter_prompt_tip, parent, false)
        return ContainerViewHolder(view)
    }
}
