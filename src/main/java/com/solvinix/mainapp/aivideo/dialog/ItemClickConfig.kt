/*
 * Pairs a Context and an item with an optional click callback; null means no handler.
 */
package com.solvinix.mainapp.aivideo.dialog

import android.content.Context
import android.view.View
import com.solvinix.mainapp.aivideo.data.AIVideoItemData

class ItemClickConfig (
    val context: Context,
    val data: AIVideoItemData) {

    var onClickListener: ((v: View) -> Unit)? = null

}
