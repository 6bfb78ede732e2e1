/*
 * Keeps the custom music style field within maxLength characters and, after each edit, updates the
 * used/max counter, the clear icon's visibility, and the fragment's count view and layout alpha.
 * Over-long text is cut to the first maxLength characters, and a toast is shown.
 */
package com.solvinix.mainapp.aimusic.presentation.create

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import app.log.Logger
import cn.gravity.android.AndroidUiUtils
import com.android.base.utils.android.views.ViewUtils
import com.app.base.widget.dialog.ToastUtils2
import com.solvinix.mainapp.main.R

class StyleInputWatcher(
    private val fragment: AIMusicCreateBaseFragment,
    private val maxLength: Int
) : TextWatcher {

    @SuppressLint("SetTextI18n")
    override fun afterTextChanged(s: Editable?) {
        AndroidUiUtils.ifNotNull(s) { editable: Editable ->
            try {
                // 字符限制逻辑
                if (editable.length > maxLength) {
                    // If this watcher is attached to etCustomMusicStyleInput, setText runs it
                    // again with exactly maxLength characters, which takes the else branch and
                    // sets the counter again.
                    fragment.view?.findViewById<EditText>(R.id.etCustomMusicStyleInput)?.setText(editable.subSequence(0, maxLength))
                    // 将光标移到末尾
                    fragment.view?.findViewById<EditText>(R.id.etCustomMusicStyleInput)?.setSelection(maxLength)
                    // The !! turns a missing view or counter into an exception, which the catch
                    // below logs, skipping the remaining updates.
                    val tvCustomMusicStyleInputNum = fragment.view?.findViewById<TextView>(R.id.tvCustomMusicStyleInputNum)!!
                    tvCustomMusicStyleInputNum.text = "$maxLength" + "/" + "$maxLength"
                    ToastUtils2.show("最多可输入${maxLength}个字")
                } else {
                    val tvCustomMusicStyleInputNum = fragment.view?.findViewById<TextView>(R.id.tvCustomMusicStyleInputNum)!!
                    // E.g. 12 characters with maxLength 50 show "12/50".
                    tvCustomMusicStyleInputNum.text = "${editable.length}" + "/" + "$maxLength"
                }
                // 更新灵力显示
                fragment.updateLingliCountView(true)
                // 更新 ivCustomStyleClear 的可见性
                val ivCustomStyleClear = fragment.view?.findViewById<ImageView>(R.id.ivCustomStyleClear)!!
                // The clear icon is visible only while the field holds at least one character.
                ViewUtils.setVisible(ivCustomStyleClear, editable.length > 0)
                fragment.refreshLayoutAlpha()
            } catch (e: Exception) {
                Logger.e("error: $e")
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}
