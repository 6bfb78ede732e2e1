/*
 * Adapts a model tap from AIVideoModelItemAdapter to the popup's selection listener, then closes
 * the popup; with no listener set, the tap still closes it.
 */
package com.solvinix.mainapp.aivideo.dialog

import androidx.recyclerview.widget.RecyclerView
import com.solvinix.mainapp.data.model.Model

class ModelSelectListener(private val popup: AIVideoModelPop, private val recyclerView: RecyclerView) : AIVideoModelItemAdapter.OnModelItemClickListener {
    override fun onModelClick(model: Model) {
        // 通过回调传递选中的模型
        popup.onModelSelectedListener?.onModelSelected(model)
        // 延迟关闭面板（100ms 后关闭，避免刚点击就关闭）
        recyclerView.postDelayed({ popup.dismiss() }, 100)
    }
}
