/*
 * Shows a full-width popup listing video models, with the row matching modelId highlighted. When
 * the given models list is empty, the list comes from the cached "common_config" ConfigData
 * instead. A tap goes from AIVideoModelItemAdapter to ModelSelectListener, which calls
 * onModelSelectedListener and then dismisses the popup; tapping the bottom area dismisses it
 * without a choice. Set the listener with setOnModelSelectedListener before the user picks a row,
 * or the pick is dropped.
 */
package com.solvinix.mainapp.aivideo.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.gravity.android.AndroidUiUtils
import com.app.base.AppContext
import com.solvinix.mainapp.data.model.ConfigData
import com.solvinix.mainapp.data.model.Model
import com.solvinix.mainapp.main.R
import com.qmuiteam.qmui.kotlin.onClick

class AIVideoModelPop(context: Context, private val modelId: Int, private val models: List<Model>) : PopupWindow() {

    // 模型选择回调接口（对外暴露点击事件）
    interface OnModelSelectedListener {
        fun onModelSelected(model: Model)
    }

    private lateinit var modelAdapter: AIVideoModelItemAdapter

    /**
     * Internal so that ModelSelectListener can read it when a row is tapped.
     */
    internal var onModelSelectedListener: OnModelSelectedListener? = null

    init {
        val contentView = LayoutInflater.from(context).inflate(R.layout.pop_ai_video_model, null)
        this.isOutsideTouchable = true // 点击外部关闭
        this.width = ViewGroup.LayoutParams.MATCH_PARENT
        this.height = ViewGroup.LayoutParams.WRAP_CONTENT

        this.contentView = contentView
        // 生成视频模型列表：传入为空时取通用配置中的视频模型
        val list = mutableListOf<Model>().apply {
            if (models.isEmpty()) {
                // If no config is cached under this key, the list stays empty and the popup shows
                // no rows.
                val data: ConfigData? = AppContext.instance.storageManager().stableStorage().get("common_config", AIVideoConfigCache().getType())
                if (data != null) {
                    addAll(data.models.video)
                }
            } else {
                addAll(models)
            }
        }
        // 选中 id，这样就能匹配到
        var selectedIndex = 0
        // The last matching model wins; with no match, selectedIndex stays 0 and the first row is
        // highlighted. If modelId is found at index 3, row 3 is highlighted.
        list.forEachIndexed { index, video ->
            if (video.modelId == modelId) {
                selectedIndex = index
            }
        }

        val rvModels = contentView.findViewById<RecyclerView>(R.id.rvVideoModels)
        // The adapter and layout manager use the current top activity as context, not the context
        // passed to this popup.
        modelAdapter = AIVideoModelItemAdapter(selectedIndex, AndroidUiUtils.topActivity())

        rvModels.layoutManager = LinearLayoutManager(AndroidUiUtils.topActivity())
        rvModels.adapter = modelAdapter
        // 6. 给适配器设置数据源
        modelAdapter.setModels(list)
        modelAdapter.setOnItemClickListener(ModelSelectListener(this, rvModels))

        // 8.1 设置面板底部区域：点击关闭面板
        contentView.findViewById<View>(R.id.bottomVideoModelPop).apply {
            this.onClick {
                this@AIVideoModelPop.dismiss()
            }
        }
    }

    fun setOnModelSelectedListener(onItemClick: OnModelSelectedListener) {
        onModelSelectedListener = onItemClick
    }
}
