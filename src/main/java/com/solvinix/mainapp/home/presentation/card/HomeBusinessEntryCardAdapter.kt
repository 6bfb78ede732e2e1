/*
 * RecyclerView adapter for business entry ad slots. Each BusinessEntryData row shows its img_url
 * image and its text as the title, and a tap sends the item to
 * BusinessEntryListener.onBusinessEntryClick. The constructor listener is copied into an internal
 * property so the bind code can reach it.
 */
package com.solvinix.mainapp.home.presentation.card

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.android.base.imageloader.ImageLoader2
import com.android.base.recycler.BaseListAdapter
import com.android.base.recycler.ContainerViewHolder
import com.android.base.utils.android.views.click
import com.solvinix.mainapp.data.model.BusinessEntryData
import com.solvinix.mainapp.main.R

/**
 * 业务code入口广告位
 */
class HomeBusinessEntryCardAdapter(context: Context, listener: BusinessEntryListener?) : BaseListAdapter<Any>(context){

    /**
     * The property is internal, so code in the same module can read it; when it is null, taps are
     * ignored.
     */
    internal val listener: BusinessEntryListener? = listener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.adapter_home_business_entry,parent,false)
        return ContainerViewHolder(view)
    }

    override fun onBindViewHolder(holderBase: RecyclerView.ViewHolder, position: Int) {
        val holder = holderBase as ContainerViewHolder
        holder.itemView.tag = position
        // The cast admits only BusinessEntryData or null, and a null item leaves the row unbound.
        val itemData = getItem(position) as BusinessEntryData?
        if (null != itemData){
            val ivHomeBusinessEntryImg = holder.findViewById2(R.id.ivHomeBusinessEntryImg) as ImageView
            ImageLoader2.getInstance().display(ivHomeBusinessEntryImg, itemData.img_url)

             holder.findViewById2<TextView>(R.id.tvHomeBusinessEntryTitle).text = itemData.text

             // The handler is set on each bind, so it always uses this position's item.
             holder.itemView.click {
                listener?.onBusinessEntryClick(itemData)
             }
        }
    }
}
