package com.solvinix.mainapp.aimusic.presentation.create

import android.view.View

/**
 * Submits directly, with no login check, unlike OnClick16 and OnClick19.
 */
internal class AIMusicCreateBaseFragmentOnClick10(
    private val fragment: AIMusicCreateBaseFragment
) : (View) -> Unit {

    override fun invoke(it: View) {
        fragment.submitCreate()
    }
}
