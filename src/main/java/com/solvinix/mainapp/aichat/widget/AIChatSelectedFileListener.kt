/*
 * Callbacks a selected-file list raises for preview, item and delete taps, each with a position.
 */
package com.solvinix.mainapp.aichat.widget

import com.solvinix.mainapp.aichat.data.AIChatSelectedFileCardItemData

interface AIChatSelectedFileListener {

    fun onPreviewClick(data: AIChatSelectedFileCardItemData, position: Int)

    fun onItemClick(position: Int)

    fun onDeleteClick(data: AIChatSelectedFileCardItemData, position: Int)
}
