/*
 * Click handler that shows the card dialog for the current video. It converts fromData to an
 * AIVideoItemData and passes SetEventCardConfig to set up the dialog's item click.
 */
package com.solvinix.mainapp.aivideo.presentation.detail

import android.view.View
import com.solvinix.mainapp.aipimg.presentation.Preconditions

internal class SetEventCardClick(private val fragment: AIVideoDetailFragment) : (View) -> Unit {
    override fun invoke(v: View) {
        Preconditions.showCardDialog(
            fragment.requireContext(),
            fragment.fromData.toAIVideoItemData(),
            SetEventCardConfig(fragment)
        )
    }
}
