/*
 * Callback contract for a long click on an AI entry item and for dismissal.
 */
package com.solvinix.mainapp.home.presentation.card

import com.solvinix.mainapp.home.data.HomeAIEntryItemData

interface AiEntryActionListener {
    fun onAiEntryLongClick(item: HomeAIEntryItemData)
    fun onDismiss()
}
