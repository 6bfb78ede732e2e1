package com.solvinix.mainapp.aimusic.dialog

import android.content.Context
import android.view.View
import com.solvinix.mainapp.aimusic.data.AIMusicItemData

/**
 * AI音乐条目操作参数配置
 */
class AIMusicItemActionParams(
    val context: Context,
    val data: AIMusicItemData
) {
    /**
     * Receives the share card's view (the dialog saves it as an image).
     */
    var onViewClick: ((View) -> Unit)? = null
}
