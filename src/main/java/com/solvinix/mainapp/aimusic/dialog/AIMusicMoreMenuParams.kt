/*
 * Carries the Context, the menu's item and an editable flag, plus one optional callback per menu
 * action, each null until set.
 */
package com.solvinix.mainapp.aimusic.dialog

import android.content.Context
import com.solvinix.mainapp.aimusic.data.AIMusicItemData

/**
 * AI音乐菜单参数配置
 */
class AIMusicMoreMenuParams(
    val context: Context,
    val data: AIMusicItemData,
    val editable: Boolean
) {
    var onPlay: (() -> Unit)? = null
    var onAddToList: (() -> Unit)? = null
    var onRename: (() -> Unit)? = null
    var onReport: (() -> Unit)? = null
    var onShare: (() -> Unit)? = null
    var onDelete: (() -> Unit)? = null
    var onCollect: (() -> Unit)? = null
    var onDismiss: (() -> Unit)? = null
    var onRepeat: (() -> Unit)? = null
    var onNext: (() -> Unit)? = null
    var onFavorite: (() -> Unit)? = null
    /**
     * The only callback that takes a value: the new loop on/off state as a Boolean.
     */
    var onLoopChanged: ((Boolean) -> Unit)? = null
}
