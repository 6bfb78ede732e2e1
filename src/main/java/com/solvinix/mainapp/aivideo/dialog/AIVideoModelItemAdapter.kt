/*
 * Binds a list of Model rows and highlights one row, chosen by position. Each row shows name,
 * voice icon, description and picture; only the row whose position equals selectedIndex gets the
 * check icon and tinted background. Tapping an unselected row moves selectedIndex there and
 * rebinds every row; every tap is then passed to the click listener. setOnItemClickListener must
 * be called before any row is tapped, because the listener is lateinit and reading it unset
 * throws.
 */
package com.solvinix.mainapp.aivideo.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.android.base.recycler.BaseListAdapter
import com.android.base.recycler.ContainerViewHolder
import com.android.base.imageloader.ImageLoader2
import com.android.base.utils.android.views.ViewUtils
import com.solvinix.mainapp.data.model.Model
import com.solvinix.mainapp.main.R

// 视频模型 Item 适配器
class AIVideoModelItemAdapter(
    private var selectedIndex: Int,
    context: Context
) : BaseListAdapter<Any>(context) {

    /**
     * setModels copies items into this list, so later changes to the caller's list show only after
     * another setModels call.
     */
    private val models = mutableListOf<Model>()
    private lateinit var onItemClickListener: OnModelItemClickListener

    // 模型点击回调接口（对外暴露点击事件）
    interface OnModelItemClickListener {
        fun onModelClick(model: Model)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContainerViewHolder {
        val itemView = LayoutInflater.from(context)
            .inflate(R.layout.adapter_video_model_item, parent, false)
        return ContainerViewHolder(itemView)
    }

    override fun onBindViewHolder(viewHolder: ContainerViewHolder, position: Int) {
        // selectedIndex is a position, not a model id; setModels does not reset it, and a value at
        // or past the list size highlights no row.
        val model = models[position]
        val isSelected = selectedIndex == position

        // 1. 绑定模型名称
        viewHolder.containerView.findViewById<View>(R.id.lineLastVideoItem).apply {
            // Only the last row shows this divider; for three models, only position 2 does.
            ViewUtils.setVisible(this, position == models.size - 1)
        }
        viewHolder.containerView.findViewById<TextView>(R.id.tvVideoModelName).apply {
            this.text = model.modelName
        }
        // 2. 绑定是否支持语音（根据 modelVoice 显示不同图标）
        viewHolder.containerView.findViewById<TextView>(R.id.tvVideoModelName).apply {
            // The drawable is set on both branches so a recycled holder never keeps the icon from
            // another model.
            ViewUtils.setTextDrawable(this, if (model.modelVoice) R.drawable.icon_video_voice_true else R.drawable.icon_video_voice_false)
        }
        viewHolder.containerView.findViewById<TextView>(R.id.tvVideoModelDesc).apply {
            this.text = model.modelDesc
        }
        viewHolder.containerView.findViewById<ImageView>(R.id.tvVideoModelSelected).apply {
            // Both visibility and background are set on every bind, since holders are reused
            // across positions.
            ViewUtils.setVisible(this, isSelected)
        }
        // 3. 绑定选中状态（显示/隐藏选中图标和背景色）
        viewHolder.containerView.findViewById<ConstraintLayout>(R.id.rootVideoItem).apply {
            // Unselected rows get the white color resource as background, selected rows the
            // rounded drawable.
            setBackgroundResource(if (isSelected) R.drawable.common_btn_bg_radius_8_b_13 else R.color.white)
        }

        ImageLoader2.getInstance().display(viewHolder.containerView.findViewById<ImageView>(R.id.tvVideoModelPic), model.modelPic)

        // 4. 设置 item 点击事件
        viewHolder.itemView.apply {
            ViewUtils.onClick(this) {
                // isSelected and position are captured at bind time; full rebinding keeps them
                // current after a selection change. From 0 selected, tapping row 2 sets
                // selectedIndex to 2, row 0 loses its highlight and row 2 gains it.
                if (!isSelected) {
                    selectedIndex = position
                    notifyDataSetChanged()
                }
                // Runs even when the tapped row was already selected.
                onItemClickListener.onModelClick(model)
            }
        }
    }

    override fun getItemCount(): Int = models.size

    // 对外提供的供外部调用设置数据源的方法
    fun setModels(list: MutableList<Model>) {
        models.clear()
        models.addAll(list)
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: OnModelItemClickListener) {
        onItemClickListener = listener
    }
}
