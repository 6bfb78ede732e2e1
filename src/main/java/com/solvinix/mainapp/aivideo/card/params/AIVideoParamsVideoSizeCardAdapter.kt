/*
 * Shows a row of selectable video sizes, each drawn as a box whose inner rectangle takes the
 * width:height ratio written in the item's name. setItems4 replaces the backing list and redraws
 * every row. onBindViewHolder picks highlighted or plain drawables by comparing each position with
 * selectedPosition, the one piece of state shared with clicks. A click moves the selection through
 * setSelectedPosition and reports the item to onItemClickListener unless that row was already
 * selected. The listener must be set before any row is clicked, because it is lateinit.
 */
package com.solvinix.mainapp.aivideo.card.params

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import cn.gravity.android.AndroidUiUtils

import com.android.base.recycler.BaseListAdapter
import com.android.base.recycler.ContainerViewHolder
import com.android.base.utils.android.views.ViewUtils
import com.solvinix.mainapp.aivideo.data.AIVideoParamsModelParamsBaseItemData
import com.solvinix.mainapp.main.R

class AIVideoParamsVideoSizeCardAdapter(context: Context) :
    BaseListAdapter<AIVideoParamsModelParamsBaseItemData>(context) {
    internal lateinit var onItemClickListener: OnItemClickListener
    private var items: MutableList<AIVideoParamsModelParamsBaseItemData> = mutableListOf()
    /**
     * Starts at 0, so the first row shows as selected before any click, and setItems4 does not
     * reset it.
     */
    private var selectedPosition = 0

    fun setItems4(list: MutableList<AIVideoParamsModelParamsBaseItemData>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ContainerViewHolder
        val item = items[position]
        val isTipSelected = selectedPosition == position
        val lineVideoSizeFirst = viewHolder.findViewById<View>(R.id.lineVideoSizeFirst)
        // The divider line appears only before the first row.
        ViewUtils.setVisible(lineVideoSizeFirst, position == 0)
        val containerVideoSize =
            viewHolder.findViewById(R.id.containerVideoSize) as ConstraintLayout
        containerVideoSize.setBackgroundResource(if (isTipSelected) R.drawable.btn_border_raduis_8_main else R.drawable.btn_border_raduis_8_d6d6d6)
        val viewVideoSize = viewHolder.findViewById<View>(R.id.viewVideoSize)
        viewVideoSize.setBackgroundResource(if (isTipSelected) R.drawable.bg_border_round_3_appmain else R.drawable.bg_border_round_3_black)
        val tvVideoSize = viewHolder.findViewById(R.id.tvVideoSize) as TextView
        tvVideoSize.text = item.param_name
        // param_name holds an aspect ratio such as "16:9"
        val width = if (item.param_name.contains(":")) item.param_name.split(":")[0].toInt() else 1
        val height = if (item.param_name.contains(":")) item.param_name.split(":")[1].toInt() else 1
        val viewVideoSizeParams = viewVideoSize.layoutParams
        val exportSize = AndroidUiUtils.dp2px(25)
        // The longer side gets the full 25dp and the shorter side is scaled by the ratio, so 16:9
        // gives a width of 25dp and a height of about 14dp. Equal sides fall to the else branch
        // and give a square.
        if (width > height) {
            viewVideoSizeParams.width = exportSize
            viewVideoSizeParams.height = (exportSize * (height * 1f / width)).toInt()
        } else {
            viewVideoSizeParams.width = (exportSize * (width * 1f / height)).toInt()
            viewVideoSizeParams.height = exportSize
        }
        viewVideoSize.layoutParams = viewVideoSizeParams
        // The position and isTipSelected values here are the ones captured when the row was bound.
        // setSelectedPosition rebinds the old and new rows, so their listeners get fresh values.
        ViewUtils.setOnClickListener(viewHolder.itemView) {
            setSelectedPosition(position)
            if (!isTipSelected) {
                onItemClickListener.onItemClick(item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ContainerViewHolder(
            LayoutInflater.from(context).inflate(
                R.layout.adapter_params_size_item, parent, false
            )
        )
    }

    fun setSelectedPosition(getSelectedPosition: Int) {
        // Choosing the row that is already selected returns early and skips two needless rebinds.
        if (this.selectedPosition == getSelectedPosition) return
        val old = this.selectedPosition
        this.selectedPosition = getSelectedPosition
        notifyItemChanged(old)
        notifyItemChanged(getSelectedPosition)
    }

    interface OnItemClickListener {
        fun onItemClick(model: AIVideoParamsModelParamsBaseItemData)
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.onItemClickListener = listener
    }
}
