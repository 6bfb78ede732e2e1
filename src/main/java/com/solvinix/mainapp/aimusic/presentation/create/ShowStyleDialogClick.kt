package com.solvinix.mainapp.aimusic.presentation.create

import android.view.View

/**
 * Opens the style dialog with no login check, unlike LyricAICreateClick.
 */
internal class ShowStyleDialogClick(
    private val fragment: AIMusicCreateBaseFragment
) : (View) -> Unit {

    override fun invoke(it: View) {
        fragment.showAIMusicStyleDialog()
    }
}
