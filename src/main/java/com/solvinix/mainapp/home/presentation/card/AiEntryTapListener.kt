/*
 * A single callback that reports a tap on one AI entry item.
 */
package com.solvinix.mainapp.home.presentation.card

import com.solvinix.mainapp.home.data.HomeAIEntryItemData

interface AiEntryTapListener {
    fun onAiEntryTap(item: HomeAIEntryItemData)
}
