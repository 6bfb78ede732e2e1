/*
 * Share click handler that builds the same card dialog as the card click. Its config installs
 * SetEventShareSave, which also calls saveCard.
 */
package com.solvinix.mainapp.aivideo.presentation.detail

import android.view.View
import com.solvinix.mainapp.aipimg.presentation.Preconditions

internal class SetEventShareClick(private val fragment: AIVideoDetailFragment) : (View) -> Unit {
    override fun invoke(v: View) {
        Preconditions.showCardDialog(
            fragment.requireContext(),
            fragment.fromData.toAIVideoItemData(),
            SetEventShareConfig(fragment)
        )
    }
}
