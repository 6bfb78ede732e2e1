/*
 * Callbacks for taps on a selected-image row, each given the item and its adapter position.
 */
package com.solvinix.mainapp.aidraw.card

import com.solvinix.mainapp.aidraw.data.AIDrawSelectedImgCardItemData

interface SelectedImgListener {
    fun onRetryUpload(data: AIDrawSelectedImgCardItemData,position: Int)
    fun onImageClick(data: AIDrawSelectedImgCardItemData,position: Int)
    fun onImageDelete(data: AIDrawSelectedImgCardItemData,position: Int)
}
