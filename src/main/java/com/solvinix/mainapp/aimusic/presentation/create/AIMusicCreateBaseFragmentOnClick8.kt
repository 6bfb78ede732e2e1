/*
 * Each click calls switchMode with false, then refreshUi, on the held fragment; the view is
 * unused.
 */
package com.solvinix.mainapp.aimusic.presentation.create

import android.view.View

internal class AIMusicCreateBaseFragmentOnClick8(
    private val fragment: AIMusicCreateBaseFragment
) : (View) -> Unit {

    override fun invoke(it: View) {
        fragment.switchMode(false)
        fragment.refreshUi()
    }
}
