/*
 * Adapter that lists ButtonData items one per cell in the adapter_no_regular_btn layout. Each bind
 * attaches a new NoRegularItemClickListener holding the item's position to the card1_1 button
 * card. Taps therefore reach the listener given at construction together with that position.
 */
package com.solvinix.mainapp.aidraw.card.btn

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.android.base.recycler.BaseListAdapter
import com.android.base.recycler.ContainerViewHolder
import com.solvinix.mainapp.aidraw.data.ButtonData
import com.solvinix.mainapp.main.R

class NoRegularBtnAdapter(context: Context ,private val btnOnClick: BtnClickListener) : BaseListAdapter<ButtonData>(context) {
    fun getBtnOnClick(): BtnClickListener {
        return btnOnClick
    }

    /**
     * A null item skips binding and leaves the holder's previous content.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        val viewHolder = holder as ContainerViewHolder
        (getItem(i) as ButtonData?)?.run buttonData@{
            (viewHolder.findViewById2(R.id.card1_1) as AIDrawBtnCard).run {
                // The listener is rebuilt on each bind so that it carries the current position.
                setClickListener(NoRegularItemClickListener(this@NoRegularBtnAdapter,i))
                bindData(this@buttonData)
            }
        }
    }

    /**
     * The same layout is used whatever the view type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        return  ContainerViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_no_regular_btn,parent,false))
    }

}
