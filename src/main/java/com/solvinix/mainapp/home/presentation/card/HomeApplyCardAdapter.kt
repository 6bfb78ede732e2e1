/*
 * RecyclerView adapter for horizontal application cards built from CardData. Each row shows a
 * thumbnail loaded with bg_1-based image options, a bold title, a description and a hot count. A
 * tap hands the CardData to CardActionListener.onCardClick. Items are stored as Any and cast back
 * during bind.
 */
package com.solvinix.mainapp.home.presentation.card

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.android.base.imageloader.ImageLoader2
import com.android.base.recycler.BaseListAdapter
import com.android.base.recycler.ContainerViewHolder
import com.android.base.utils.android.views.beBoldText
import com.android.base.utils.android.views.click
import com.google.android.material.imageview.ShapeableImageView
import com.solvinix.mainapp.data.model.CardData
import com.solvinix.mainapp.main.R
import cn.gravity.android.AndroidUiUtils

// 横向卡片RV
class HomeApplyCardAdapter(context: Context, internal val listener: CardActionListener?) : BaseListAdapter<Any>(context){

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.adapter_home_apply,parent,false)
        return ContainerViewHolder(view)
    }

    override fun onBindViewHolder(holderBase: RecyclerView.ViewHolder, position: Int) {
        val holder = holderBase as ContainerViewHolder
        holder.itemView.tag = position
        // Only CardData or null may sit in the list; another type throws here, and a null row
        // skips every setter below.
        val itemData = getItem(position) as CardData?
        if (null != itemData){

            ImageLoader2.getInstance().displayWithPlaceholder(holder.findViewById2(R.id.ivHomeApplyImg) as ShapeableImageView,itemData.thumbUrl,AndroidUiUtils.defaultImageOptions(R.color.bg_1))

            holder.findViewById2<TextView>(R.id.tvHomeApplyTitle).text = itemData.title
            // Bold styling is reapplied on each bind, after the title text is set.
            holder.findViewById2<TextView>(R.id.tvHomeApplyTitle).beBoldText()

            holder.findViewById2<TextView>(R.id.tvHomeApplyDesc).text = itemData.desc

            holder.itemView.click {
                listener?.onCardClick(itemData)
            }

            (holder.findViewById2(R.id.hotCard) as HotCard).showHotCount(itemData.hotCount)

        }
    }
}
