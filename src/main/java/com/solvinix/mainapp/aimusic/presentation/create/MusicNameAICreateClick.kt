/*
 * Sends the lyric text to the fragment's sendMusicStream as AI_MUSIC_AI_NAME parameters. Empty
 * lyrics are refused with a toast unless the pure-music switch is on, and the request goes out
 * only for a logged-in user.
 */
package com.solvinix.mainapp.aimusic.presentation.create

import android.view.View
import android.widget.EditText
import android.widget.Switch
import com.android.base.utils.android.SoftKeyboardUtils
import com.app.base.AppContext
import com.app.base.widget.dialog.ToastUtils2
import com.solvinix.mainapp.aimusic.data.AIMusicRandomParamsData
import com.solvinix.mainapp.main.R
import com.solvinix.mainapp.aimusic.data.AI_MUSIC_AI_NAME

internal class MusicNameAICreateClick(
    private val fragment: AIMusicCreateBaseFragment
) : (View) -> Unit {

    override fun invoke(it: View) {
        // The !! throws when the fragment has no view or no lyric input; a null or zero-length
        // text counts as no lyric.
        val text = fragment.view?.findViewById<EditText>(R.id.etCustomMusicLyricInput)!!.text
        var hasLyric = true
        if (text == null || text.length == 0) {
            hasLyric = false
        }
        // Empty lyrics are only allowed for pure music
        if (!hasLyric) {
            val switcherPureMusicCustom = fragment.view?.findViewById<Switch>(R.id.switcherPureMusicCustom)!!
            // The toast and early return happen before any login check.
            if (!switcherPureMusicCustom.isChecked) {
                ToastUtils2.show("\u8bf7\u5148\u586b\u5199\u6b4c\u8bcd")
                return
            }
        }
        if (AppContext.userManager().checkLogin(true)) {
            val etCustomMusicLyricInput = fragment.view?.findViewById<EditText>(R.id.etCustomMusicLyricInput)!!
            val editTextString = etCustomMusicLyricInput.text.toString()
            // With pure music on and empty lyrics, an empty string is sent.
            fragment.sendMusicStream(AIMusicRandomParamsData(AI_MUSIC_AI_NAME, editTextString))
            // The keyboard is hidden for the name input, not the lyric input read above.
            SoftKeyboardUtils.hideSoftInput(fragment.view?.findViewById<EditText>(R.id.etCustomMusicNameInput))
        }
    }
}
