/*
 * Declares the callbacks for delete, retry and image taps on a selected image, each receiving the
 * item and its bound position.
 */
package com.solvinix.mainapp.home.presentation.learning.card

import com.solvinix.mainapp.aidraw.data.AIDrawSelectedImgCardItemData

interface SelectedImgActionListener {
    /**
     * 删除图片
     * */
    fun onDeleteClick(data: AIDrawSelectedImgCardItemData, position: Int)

    /**
     * 点击重试
     * */
    fun onRetryClick(data: AIDrawSelectedImgCardItemData, position: Int)

    /**
     * 点击图片
     * */
    fun onImageClick(data: AIDrawSelectedImgCardItemData, position: Int)
}
