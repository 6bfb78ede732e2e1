/*
 * On a click, empties the fragment's custom lyric input; with no fragment view or no such input
 * the click does nothing.
 */
package com.solvinix.mainapp.aimusic.presentation.create

import android.view.View
import android.widget.EditText
import com.solvinix.mainapp.main.R

internal class ClearLyricClick(
    private val fragment: AIMusicCreateBaseFragment
) : (View) -> Unit {

    override fun invoke(it: View) {
        val etCustomMusicLyricInput = fragment.view?.findViewById<EditText>(R.id.etCustomMusicLyricInput)
        if (etCustomMusicLyricInput != null) {
            etCustomMusicLyricInput.setText("")
        }
    }
}
