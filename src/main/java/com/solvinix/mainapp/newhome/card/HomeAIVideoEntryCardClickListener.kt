/*
 * Defines the two taps a video examples card reports: one item with its tapped view, or the more
 * action.
 */
package com.solvinix.mainapp.newhome.card

import android.view.View
import com.solvinix.mainapp.aivideo.data.AIVideoTipItemData

interface HomeAIVideoEntryCardClickListener {
    fun onItemClick(data: AIVideoTipItemData, clickView: View)

    fun onMoreClick()
}
