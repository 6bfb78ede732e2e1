/*
 * Opens the fragment's music card after a login check and hides the keyboard of the lyric input.
 */
package com.solvinix.mainapp.aimusic.presentation.create

import android.view.View
import android.widget.EditText
import com.android.base.utils.android.SoftKeyboardUtils
import com.app.base.AppContext
import com.solvinix.mainapp.main.R

internal class LyricAICreateClick(
    private val fragment: AIMusicCreateBaseFragment
) : (View) -> Unit {

    override fun invoke(it: View) {
        // When checkLogin(true) returns false, neither the card opens nor the keyboard closes.
        if (AppContext.userManager().checkLogin(true)) {
            fragment.openMusicCard()
            SoftKeyboardUtils.hideSoftInput(fragment.view?.findViewById<EditText>(R.id.etCustomMusicLyricInput))
        }
    }
}
