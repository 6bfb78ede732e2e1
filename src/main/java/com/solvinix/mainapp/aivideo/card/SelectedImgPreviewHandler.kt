/*
 * Click callback bound to one image item; it forwards that item to onItemPreview on the adapter's
 * listener.
 */
package com.solvinix.mainapp.aivideo.card

import android.view.View
import com.solvinix.mainapp.aivideo.data.AIVideoUploadMultipleCardItemData

/**
 * 素材图预览点击处理 统一分发预览事件
 */
internal class SelectedImgPreviewHandler(
        private val data: AIVideoUploadMultipleCardItemData,
        private val adapter: AIVideoSelectedImgAdapter,
        private val position: Int
) : Function1<View, Unit> {
    /** 处理预览点击 触发监听回调 */
    override fun invoke(view: View) {
        // The click does nothing when there is no listener; the position is not passed on.
        adapter.listener?.onItemPreview(data)
    }
}
