package com.solvinix.mainapp.aimusic.presentation.create

import android.view.View
import android.widget.EditText
import com.solvinix.mainapp.main.R

/**
 * On a click, empties the fragment's custom style input; with no fragment view or no such input
 * the click does nothing.
 */
internal class ClearStyleClick(
    private val fragment: AIMusicCreateBaseFragment
) : (View) -> Unit {

    override fun invoke(it: View) {
        val etCustomMusicStyleInput = fragment.view?.findViewById<EditText>(R.id.etCustomMusicStyleInput)
        if (etCustomMusicStyleInput != null) {
            etCustomMusicStyleInput.setText("")
        }
    }
}
