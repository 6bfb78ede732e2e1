/*
 * Callbacks that the image card's click handlers fire for the remove, preview, reupload and add
 * actions.
 */
package com.solvinix.mainapp.aivideo.card

import com.solvinix.mainapp.aivideo.data.AIVideoUploadMultipleCardItemData

/**
 * 素材图卡片事件监听 统一处理点击移除与预览
 */
interface SelectedImgListener {

    /**
     * 移除图片
     */
    fun onItemRemoved(itemData: AIVideoUploadMultipleCardItemData, position: Int)

    /**
     * 预览图片
     */
    fun onItemPreview(item: AIVideoUploadMultipleCardItemData)

    /**
     * Called by the reupload handler with the item and the position it captured.
     */
    fun onItemReupload(item: AIVideoUploadMultipleCardItemData, position: Int)

    /**
     * Called by the add entry's handler, with no arguments.
     */
    fun onAddImageClick()
}
