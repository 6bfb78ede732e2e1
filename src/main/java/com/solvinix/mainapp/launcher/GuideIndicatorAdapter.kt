/*
 * Fills the guide's page-indicator row with one image per GuideSimpleData, its drawable chosen by
 * that item's isSelected flag. The guide activity moves the highlight by rewriting the flags and
 * calling setItems again.
 */
package com.solvinix.mainapp.launcher

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.android.base.recycler.BaseListAdapter
import com.android.base.recycler.ContainerViewHolder
import com.solvinix.mainapp.data.model.GuideSimpleData
import com.solvinix.mainapp.main.R
import javax.inject.Inject

class GuideIndicatorAdapter @Inject constructor(
    host: Context
) : BaseListAdapter<GuideSimpleData>(host) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder below always builds a ContainerViewHolder.
        val vh = holder as ContainerViewHolder
        vh.itemView.tag = position
        val data = getItem(position) as GuideSimpleData
        vh.findViewById<ImageView>(R.id.ivPoint).setImageResource(
            if (data.isSelected) R.drawable.shape_point_true else R.drawable.shape_point_false2
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ContainerViewHolder(
            LayoutInflater.from(context)
                .inflate(R.layout.adapter_guide_point, parent, false)
        )
    }
}
