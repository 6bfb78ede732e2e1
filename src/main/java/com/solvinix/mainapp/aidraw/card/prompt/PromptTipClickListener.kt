package com.solvinix.mainapp.aidraw.card.prompt

import android.view.View

/**
 * Gets the tapped tip's title and its row view, whose tag is the row position.
 */
interface PromptTipClickListener {
    fun onTipClick(tip: String,itemView: View)
}
