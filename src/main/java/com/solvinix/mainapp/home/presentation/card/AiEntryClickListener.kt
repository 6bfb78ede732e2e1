/*
 * A single callback that reports a click on one AI entry item.
 */
package com.solvinix.mainapp.home.presentation.card

import com.solvinix.mainapp.home.data.HomeAIEntryItemData

interface AiEntryClickListener {
    fun onAiEntryClick(item: HomeAIEntryItemData)
}
