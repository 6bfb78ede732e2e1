package com.solvinix.mainapp.aimusic.presentation.create

import android.view.View

/**
 * Always disables auto lyric, while enabling it in AutoLyricOnClick skips cover remixes.
 */
internal class AutoLyricOffClick(
    private val fragment: AIMusicCreateBaseFragment
) : (View) -> Unit {

    override fun invoke(it: View) {
        fragment.setAutoLyric(false)
    }
}
