/*
 * Click callback for the add entry; it forwards the click to onAddImageClick on the adapter's
 * listener.
 */
package com.solvinix.mainapp.aivideo.card

import android.view.View

/**
 * 素材图添加点击处理 统一分发添加操作
 */
internal class SelectedImgAddClickHandler(
        private val adapter: AIVideoSelectedImgAdapter,
        private val position: Int
) : Function1<View, Unit> {
    /** 处理添加点击 触发监听回调 */
    override fun invoke(view: View) {
        // Nothing happens when the adapter has no listener.
        adapter.listener?.onAddImageClick()
    }
}
