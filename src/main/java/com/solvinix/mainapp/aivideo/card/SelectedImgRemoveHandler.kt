/*
 * Click callback bound to one image item and its position; it forwards both to onItemRemoved.
 */
package com.solvinix.mainapp.aivideo.card

import android.view.View
import com.solvinix.mainapp.aivideo.data.AIVideoUploadMultipleCardItemData

/**
 * 素材图移除点击处理 统一分发移除事件
 */
internal class SelectedImgRemoveHandler(
        private val data: AIVideoUploadMultipleCardItemData,
        private val adapter: AIVideoSelectedImgAdapter,
        private val position: Int
) : Function1<View, Unit> {
    /** 处理移除点击 触发监听回调 */
    override fun invoke(view: View) {
        // The position was captured when the handler was built, not looked up at click time.
        adapter.listener?.onItemRemoved(data, position)
    }
}
