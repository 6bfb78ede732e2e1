/*
 * Lists drawing-type buttons and highlights the row at selectedPosition with the main color and a
 * selected background. A tap on another row moves the selection through setSelectedPosition, which
 * redraws only the old and new rows. It then reports that row's ButtonData to the listener given
 * to setOnItemClickListener. Tapping the row that is already selected does nothing.
 */
package com.solvinix.mainapp.aidraw.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.android.base.utils.android.views.onClick
import com.android.base.recycler.BaseListAdapter
import com.android.base.recycler.ContainerViewHolder
import com.blankj.utilcode.util.ColorUtils
import com.solvinix.mainapp.aidraw.data.ButtonData
import com.solvinix.mainapp.main.R
import kotlinx.android.synthetic.main.adapter_ai_draw_type.*

class DrawTypeAdapter(
    private var selectedPosition: Int,
    context: Context
) : BaseListAdapter<Any>(context) {

    // Must be set through setOnItemClickListener before any row is tapped, or the lateinit access
    // throws.
    private lateinit var onItemClickListener: OnItemClickListener

    interface OnItemClickListener {
        fun onItemClick(buttonData: ButtonData)
    }

    override fun onBindViewHolder(
        holder: ContainerViewHolder,
        position: Int
    ) {
        // Every item must be ButtonData, or this cast throws.
        val buttonData = getItem(position) as ButtonData

        // 根据选择状态更新样式
        val selected = selectedPosition == position

        // 更新名称文本
        holder.tvDrawTypeName.text = buttonData.button_name
        holder.tvDrawTypeName.setTextColor(
            ColorUtils.getColor(
                if (selected) {
                    R.color.app_main
                } else {
                    R.color.font_f17
                }
            )
        )

        // 更新背景
        holder.containerItem.setBackgroundResource(
            if (selected) {
                R.drawable.bg_model_item_selected
            } else {
                R.drawable.bg_model_item
            }
        )

        // The handler captures selected and position at bind time. A selection change rebinds both
        // affected rows, so these values stay current.
        holder.itemView.onClick {
            // 已选中则不处理
            if (selected) return@onClick

            // 更新选中状态
            setSelectedPosition(position)
            // 通知选中变化
            onItemClickListener.onItemClick(buttonData)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContainerViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.adapter_ai_draw_type, parent, false)
        return DrawTypeViewHolder(view)
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        onItemClickListener = listener
    }

    // 更新选中位置
    fun setSelectedPosition(position: Int) {
        // Example: moving from 2 to 5 rebinds rows 2 and 5, while setting 5 again returns early.
        if (selectedPosition == position) return
        val oldPosition = selectedPosition
        selectedPosition = position
        notifyItemChanged(oldPosition)
        notifyItemChanged(position)
    }

    class DrawTypeViewHolder(containerView: View) : ContainerViewHolder(containerView)
}
