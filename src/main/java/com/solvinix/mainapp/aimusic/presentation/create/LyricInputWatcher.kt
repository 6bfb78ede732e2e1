/*
 * Keeps the lyric field within fragment.lyricMaxLength and refreshes the fragment's dependent
 * views after each edit. Overlong input is cut to the limit, and the "typed/limit" counter, name
 * highlight, lingli count, clear button and layout alpha are then updated. Any failure is logged,
 * not thrown.
 */
package com.solvinix.mainapp.aimusic.presentation.create

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.ImageView
import android.widget.Switch
import android.widget.TextView
import cn.gravity.android.AndroidUiUtils
import com.android.base.utils.android.views.ViewUtils
import com.app.base.widget.dialog.ToastUtils2
import com.solvinix.mainapp.main.R
import util.log.Logger

class LyricInputWatcher internal constructor(
    private val fragment: AIMusicCreateBaseFragment
) : TextWatcher {

    @SuppressLint("SetTextI18n")
    override fun afterTextChanged(editable: Editable?) {
        AndroidUiUtils.ifNotNull(editable) { editable ->
            try {
                // Example with a limit of 500: pasting 510 characters keeps the first 500, puts
                // the cursor at 500, shows "500/500" and a toast. The setText call fires this
                // watcher again with exactly 500 characters, and that pass takes the else branch.
                if (editable.length > fragment.lyricMaxLength) {
                    fragment.requireView().findViewById<EditText>(R.id.etCustomMusicLyricInput)
                        ?.setText(
                            editable.subSequence(
                                0, fragment.lyricMaxLength
                            )
                        )
                    // The cursor is moved to the end because setText would otherwise leave it at
                    // the start of the truncated text.
                    fragment.requireView().findViewById<EditText>(R.id.etCustomMusicLyricInput)
                        ?.setSelection(
                            fragment.lyricMaxLength
                        )
                    fragment.requireView().findViewById<TextView>(R.id.tvCustomMusicLyricInputNum)
                        .setText("${fragment.lyricMaxLength}/${fragment.lyricMaxLength}")
                    ToastUtils2.show("最多可输入${fragment.lyricMaxLength}个字")
                } else {
                    fragment.requireView().findViewById<TextView>(R.id.tvCustomMusicLyricInputNum)
                        .setText(
                            "${editable.length}/${fragment.lyricMaxLength}"
                        )
                }
                // Trimming means whitespace-only lyrics count as empty and turn the highlight off.
                if (editable.trim().length > 0) {
                    fragment.setNameHighlight(true)
                } else {
                    fragment.setNameHighlight(false)
                }
                fragment.updateLingliCountView(true)
                // The clear button shows only for non-empty lyrics when pure music is off.
                ViewUtils.setVisible(
                    fragment.requireView().findViewById<ImageView>(R.id.ivCustomMusicLyricClear),
                    editable.length > 0 && !fragment.requireView()
                        .findViewById<Switch>(R.id.switcherPureMusicCustom).isChecked
                )
                // Runs last, after the counter, highlight and clear-button state are already
                // updated.
                fragment.refreshLayoutAlpha()
            } catch (e: Exception) {
                Logger.error("error: $e")
            }
        }
    }

    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
    }

    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
    }
}
