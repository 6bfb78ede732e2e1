/*
 * Callbacks for selecting an AI entry item and for a retry request.
 */
package com.solvinix.mainapp.home.presentation.card

import com.solvinix.mainapp.home.data.HomeAIEntryItemData

interface AiEntryEventListener {
    fun onAiEntrySelected(item: HomeAIEntryItemData)
    fun onRetry()
}
