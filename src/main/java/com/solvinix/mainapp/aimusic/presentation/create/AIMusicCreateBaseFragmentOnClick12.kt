package com.solvinix.mainapp.aimusic.presentation.create

import android.view.View

/**
 * Always disables auto lyric, while enabling it in OnClick13 skips cover remixes.
 */
internal class AIMusicCreateBaseFragmentOnClick12(
    private val fragment: AIMusicCreateBaseFragment
) : (View) -> Unit {

    override fun invoke(it: View) {
        fragment.setAutoLyric(false)
    }
}
