/*
 * Caps the song-name field at the maxLength given at construction. It keeps a "typed/limit"
 * counter and shows a toast when input is cut. After each edit it refreshes the fragment's lingli
 * count and layout alpha. It follows the same pattern as the lyric watcher, without the highlight
 * or clear-button handling.
 */
package com.solvinix.mainapp.aimusic.presentation.create

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView
import cn.gravity.android.AndroidUiUtils
import com.app.base.widget.dialog.ToastUtils2
import com.solvinix.mainapp.main.R
import util.log.Logger

class NameInputWatcher internal constructor(
    private val fragment: AIMusicCreateBaseFragment,
    private val maxLength: Int
) : TextWatcher {

    @SuppressLint("SetTextI18n")
    override fun afterTextChanged(editable: Editable?) {
        AndroidUiUtils.ifNotNull(editable) { editable ->
            try {
                // Example with maxLength 20: 25 characters become the first 20, the counter shows
                // "20/20", and the re-fired watcher pass lands in the else branch with 20
                // characters.
                if (editable.length > maxLength) {
                    fragment.requireView().findViewById<EditText>(R.id.etCustomMusicNameInput)
                        ?.setText(
                            editable.subSequence(
                                0, maxLength
                            )
                        )
                    // The cursor is put back at the end of the cut text.
                    fragment.requireView().findViewById<EditText>(R.id.etCustomMusicNameInput)
                        ?.setSelection(
                            maxLength
                        )
                    fragment.requireView().findViewById<TextView>(R.id.tvCustomMusicNameInputNum)
                        .setText("$maxLength/$maxLength")
                    ToastUtils2.show("最多可输入${maxLength}个字")
                } else {
                    fragment.requireView().findViewById<TextView>(R.id.tvCustomMusicNameInputNum)
                        .setText(
                            "${editable.length}/$maxLength"
                        )
                }
                // These updates run on every edit, whether or not the text was cut.
                fragment.updateLingliCountView(true)
                fragment.refreshLayoutAlpha()
            } catch (e: Exception) {
                // Failures such as requireView throwing are only logged.
                Logger.error("error: $e")
            }
        }
    }

    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
    }

    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
    }
}
