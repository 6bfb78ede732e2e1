/*
 * Adapter for the cells of AIDrawRegularBtnGridAreaCard, with one ButtonData per cell. Each bind
 * gives the cell's AIDrawBtnCard a new GridItemClickListener holding that position, which routes
 * taps to the listener passed in at construction. Every view type uses the same layout.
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

class GridBtnAdapter(context: Context, private val btnOnClick: BtnClickListener) :
    BaseListAdapter<ButtonData>(context) {

    fun getBtnOnClick(): BtnClickListener {
        return btnOnClick
    }

    /**
     * A null item skips binding, so the holder keeps whatever it showed before.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        val viewHolder = holder as ContainerViewHolder
        (getItem(i) as ButtonData?)?.run buttonData@{
            (viewHolder.findViewById2(R.id.cardOperateBntAreaItem) as AIDrawBtnCard).run {
                // A new listener is created on every bind, so the stored position matches the item
                // currently shown.
                setClickListener(GridItemClickListener(this@GridBtnAdapter, i))
                bindData(this@buttonData)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        return  ContainerViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_operate_btn_grid,parent,false))
    }

}
