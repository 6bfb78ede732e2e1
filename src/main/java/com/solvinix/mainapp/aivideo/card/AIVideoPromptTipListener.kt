/*
 * Callbacks for the tip list: a clicked tip together with its view, and an on/off toggle.
 */
package com.solvinix.mainapp.aivideo.card

import android.view.View
import com.solvinix.mainapp.aivideo.data.AIVideoTipItemData

interface AIVideoPromptTipListener {
    fun onItemClicked(item: AIVideoTipItemData, view: View)
    fun onToggle(status: Boolean)
}
