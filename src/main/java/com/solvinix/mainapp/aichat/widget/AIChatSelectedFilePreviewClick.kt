/*
 * Click handler passing the item and position captured at creation to onPreviewClick; a null
 * listener makes the tap do nothing.
 */
package com.solvinix.mainapp.aichat.widget

import android.view.View
import com.solvinix.mainapp.aichat.data.AIChatSelectedFileCardItemData

internal class AIChatSelectedFilePreviewClick(
    private val data: AIChatSelectedFileCardItemData,
    private val adapter: AIChatSelectedFileAdapter,
    private val position: Int,
) : (View) -> Unit {
    override fun invoke(it: View) {
        adapter.listener?.onPreviewClick(data, position)
    }
}
