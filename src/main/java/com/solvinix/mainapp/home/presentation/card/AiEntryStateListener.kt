/*
 * Callbacks that report a changed AI entry item and a close request.
 */
package com.solvinix.mainapp.home.presentation.card

import com.solvinix.mainapp.home.data.HomeAIEntryItemData

interface AiEntryStateListener {
    fun onAiEntryChanged(item: HomeAIEntryItemData)
    fun onClose()
}
