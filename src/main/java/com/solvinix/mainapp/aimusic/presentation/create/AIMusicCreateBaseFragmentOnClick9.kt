/*
 * Each click calls switchMode with true, then refreshUi, on the held fragment; the view is unused.
 */
package com.solvinix.mainapp.aimusic.presentation.create

import android.view.View

internal class AIMusicCreateBaseFragmentOnClick9(
    private val fragment: AIMusicCreateBaseFragment
) : (View) -> Unit {

    override fun invoke(it: View) {
        fragment.switchMode(true)
        fragment.refreshUi()
    }
}
