package com.solvinix.mainapp.aimusic.presentation.create

import android.view.View

/**
 * Opens the style dialog with no login check, unlike OnClick16.
 */
internal class AIMusicCreateBaseFragmentOnClick17(
    private val fragment: AIMusicCreateBaseFragment
) : (View) -> Unit {

    override fun invoke(it: View) {
        fragment.showAIMusicStyleDialog()
    }
}
