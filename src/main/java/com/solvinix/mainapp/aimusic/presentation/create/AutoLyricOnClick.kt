/*
 * On a click, turns auto lyric on, except on cover remixes, where the click does nothing.
 */
package com.solvinix.mainapp.aimusic.presentation.create

import android.view.View
import com.solvinix.mainapp.aimusic.data.AI_MUSIC_REMIX_COVER

internal class AutoLyricOnClick(
    private val fragment: AIMusicCreateBaseFragment
) : (View) -> Unit {

    override fun invoke(it: View) {
        val remixType = fragment.remixType
        // Only the cover remix type is excluded; every other remix type enables it.
        if (remixType != AI_MUSIC_REMIX_COVER) {
            fragment.setAutoLyric(true)
        }
    }
}
