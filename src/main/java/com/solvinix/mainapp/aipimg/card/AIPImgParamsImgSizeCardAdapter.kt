/*
 * Shows aspect-ratio options as cards and highlights one selected index. Each card draws a small
 * preview box shaped to its ratio, with the longer side at 25dp. setItems3 replaces the whole
 * list. Tapping an unselected card calls setSelectedPosition, which rebinds the old and new rows,
 * and then passes the item to onItemClickListener. The listener is lateinit, so it must be set
 * before the first tap.
 */
package com.solvinix.mainapp.aipimg.card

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
import com.solvinix.mainapp.aipimg.data.AIPImgParamsModelParamsBaseItemData
import com.solvinix.mainapp.main.R

class AIPImgParamsImgSizeCardAdapter(context: Context) : BaseListAdapter<AIPImgParamsModelParamsBaseItemData>(context) {

    /**
     * Reading this before setOnItemClickListener has been called throws
     * UninitializedPropertyAccessException on the first click of an unselected card.
     */
    internal lateinit var onItemClickListener: OnItemClickListener

    private val itemList = ArrayList<AIPImgParamsModelParamsBaseItemData>()

    /**
     * 选中的位置
     */
    private var selectedPosition = 0

    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holders = holder as ContainerViewHolder
        val bean = itemList[position]
        val isSelected = selectedPosition == position

        // The divider shows only above the first row.
        ViewUtils.setVisible(holders.findViewById<View>(R.id.lineVideoSizeFirst), position == 0)

        holders.findViewById<ConstraintLayout>(R.id.containerVideoSize)
            .setBackgroundResource(if (isSelected) R.drawable.btn_border_raduis_8_main else R.drawable.btn_border_raduis_8_d6d6d6)
        holders.findViewById<View>(R.id.viewVideoSize)
            .setBackgroundResource(if (isSelected) R.drawable.bg_border_round_3_appmain else R.drawable.bg_border_round_3_black)
        holders.findViewById<TextView>(R.id.tvVideoSize).text = bean.param_name

        ViewUtils.setLines(holders.findViewById<TextView>(R.id.tvVideoSize))

        // 比例形如 "宽:高", 没有 ":" 时按 1:1 处理
        val width = if (bean.param_name.contains(":")) bean.param_name.split(":")[0].toInt() else 1
        val height = if (bean.param_name.contains(":")) bean.param_name.split(":")[1].toInt() else 1

        val params = holders.findViewById<View>(R.id.viewVideoSize).layoutParams
        val maxLen = AndroidUiUtils.dp2px(25)
        // With 16:9 the width is maxLen and the height is maxLen*9/16. With 3:4 the height is
        // maxLen and the width is maxLen*0.75. An equal ratio falls to the else branch and gives a
        // square.
        if (width > height) {
            params.width = maxLen
            params.height = (maxLen * (height * 1f / width)).toInt()
        } else {
            params.height = maxLen
            params.width = (maxLen * (width * 1f / height)).toInt()
        }
        holders.findViewById<View>(R.id.viewVideoSize).setLayoutParams(params)

        ViewUtils.setOnClickListener(holder.itemView) {
            // Tapping the card that is already selected does nothing. The selection changes before
            // the callback runs, so the listener sees the new state.
            if (!isSelected) {
                setSelectedPosition(position)
                this.onItemClickListener.onItemClick(bean)
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ContainerViewHolder(
            LayoutInflater.from(context).inflate(R.layout.adapter_params_size_item, parent, false)
        )
    }

    /**
     * selectedPosition is not reset here, so the same index stays highlighted in the new list.
     */
    fun setItems3(list: List<AIPImgParamsModelParamsBaseItemData>) {
        itemList.clear()
        itemList.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * 自定义一个接口
     */
    interface OnItemClickListener {
        fun onItemClick(item: AIPImgParamsModelParamsBaseItemData)
    }

    /**
     * 提供set方法
     */
    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.onItemClickListener = listener
    }

    fun setSelectedPosition(selectedPosition: Int) {
        if (this.selectedPosition == selectedPosition) {
            return
        }
        // The old index is notified before it is overwritten and the new one after, so both rows
        // rebind with the correct border.
        notifyItemChanged(this.selectedPosition)
        this.selectedPosition = selectedPosition
        notifyItemChanged(this.selectedPosition)
    }
}
