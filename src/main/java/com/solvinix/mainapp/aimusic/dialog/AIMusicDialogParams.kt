/*
 * Groups a Context, the AIMusicListData, a cancelable flag and an optional per-item callback for
 * the AI music list dialog.
 */
package com.solvinix.mainapp.aimusic.dialog

import android.content.Context
import com.solvinix.mainapp.aimusic.data.AIMusicItemData
import com.solvinix.mainapp.aimusic.data.AIMusicListData

/**
 * AI音乐提示框参数配置
 */
class AIMusicDialogParams(
    val context: Context,
    val data: AIMusicListData,
    val isCancelable: Boolean
) {
    var itemClickCallback: ((AIMusicItemData) -> Unit)? = null // 数据项点击回调
}
