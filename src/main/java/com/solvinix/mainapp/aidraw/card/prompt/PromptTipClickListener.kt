package com.solvinix.mainapp.aidraw.card.prompt

import android.view.View

/**
 * Gets the tapped tip's content (the prompt text) and its cover image.
 */
interface PromptTipClickListener {
    fun onTipClick(tip: String,itemView: View)
}
