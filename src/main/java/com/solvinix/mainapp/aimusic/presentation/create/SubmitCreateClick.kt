package com.solvinix.mainapp.aimusic.presentation.create

import android.view.View

/**
 * Submits directly, with no login check, unlike LyricAICreateClick and MusicNameAICreateClick.
 */
internal class SubmitCreateClick(
    private val fragment: AIMusicCreateBaseFragment
) : (View) -> Unit {

    override fun invoke(it: View) {
        fragment.submitCreate()
    }
}
