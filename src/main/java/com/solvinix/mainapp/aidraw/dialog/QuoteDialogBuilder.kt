/*
 * Holds state for a quote-card dialog: the currently selected image item and an optional callback
 * that receives the picked card.
 */
package com.solvinix.mainapp.aidraw.dialog

import android.content.Context
import com.solvinix.mainapp.aidraw.data.AIDrawSelectedImgCardItemData

class QuoteDialogBuilder(val context: Context) {

    /**
     * 已选择的图片
     */
    var selectedItem: AIDrawSelectedImgCardItemData? = null

    /**
     * 选中引用卡片
     */
    var onSelectedListener: ((AIDrawSelectedImgCardItemData) -> Unit)? = null

    fun setImgData(item: AIDrawSelectedImgCardItemData) {
        selectedItem = item
    }

    fun setOnConfirm(listener: (AIDrawSelectedImgCardItemData) -> Unit) {
        onSelectedListener = listener
    }
}
