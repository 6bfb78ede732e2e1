/*
 * Click callback bound to one image item and its position; it forwards both to onItemReupload.
 */
package com.solvinix.mainapp.aivideo.card

import android.view.View
import com.solvinix.mainapp.aivideo.data.AIVideoUploadMultipleCardItemData

/**
 * 素材图重传点击处理 统一分发重传事件
 */
internal class SelectedImgReuploadHandler(
        private val data: AIVideoUploadMultipleCardItemData,
        private val adapter: AIVideoSelectedImgAdapter,
        private val position: Int
) : Function1<View, Unit> {
    /** 处理重传点击 触发监听回调 */
    override fun invoke(view: View) {
        // The click does nothing when the adapter has no listener; the position is the one
        // captured at construction.
        adapter.listener?.onItemReupload(data, position)
    }
}
