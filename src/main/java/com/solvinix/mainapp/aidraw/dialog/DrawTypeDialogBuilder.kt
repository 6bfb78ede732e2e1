package com.solvinix.mainapp.aidraw.dialog

import android.content.Context
import com.solvinix.mainapp.aidraw.data.ButtonData
import com.solvinix.mainapp.aidraw.data.ButtonsListData

/**
 * 绘画类型
 */
class DrawTypeDialogBuilder(val context: Context) {
    /**
     * 绘画类型列表
     */
    var buttonsData: ButtonsListData = ButtonsListData()

    /**
     * 选中的绘画类型
     */
    var drawType: String = "TextToImg"

    /**
     * 选中绘画类型
     */
    var onSelectedListener: ((ButtonData) -> Unit)? = null

}
