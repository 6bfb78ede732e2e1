/*
 * Saves the fast-music switch under the "fast_music" key, then refreshes the create card's gift
 * count visibility and its lingli count view.
 */
package com.solvinix.mainapp.aimusic.card

import android.widget.CompoundButton

import com.app.base.AppContext

internal class FastMusicCheckListener(
    private val card: AIMusicCreateCard
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, checked: Boolean) {
        AppContext.storageManager().stableStorage().putBoolean("fast_music", checked)
        card.updateGiftCountVisibility()
        card.showLingliCountView()
    }
}
