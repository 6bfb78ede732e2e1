/*
 * Calls showAddVoiceDialog on the held fragment for every click and ignores the clicked view.
 */
package com.solvinix.mainapp.aimusic.presentation.create

import android.view.View

internal class AIMusicCreateBaseFragmentOnClick6(
    private val fragment: AIMusicCreateBaseFragment
) : (View) -> Unit {

    override fun invoke(it: View) {
        fragment.showAddVoiceDialog()
    }
}
