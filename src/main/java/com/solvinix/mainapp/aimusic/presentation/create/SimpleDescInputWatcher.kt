/*
 * Limits the simple description field to maxLength characters and, after each edit, asks the
 * fragment to refresh its count view and layout alpha.
 */
package com.solvinix.mainapp.aimusic.presentation.create

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import app.log.Logger
import cn.gravity.android.AndroidUiUtils
import com.app.base.widget.dialog.ToastUtils2
import com.solvinix.mainapp.main.R

class SimpleDescInputWatcher(
    private val fragment: AIMusicCreateBaseFragment,
    private val maxLength: Int
) : TextWatcher {

    @SuppressLint("SetTextI18n")
    override fun afterTextChanged(s: Editable?) {
        AndroidUiUtils.ifNotNull(s) { editable: Editable ->
            try {
                // 字符限制逻辑
                if (editable.length > maxLength) {
                    // If this watcher is attached to etSimpleInput, setText calls it again with
                    // exactly maxLength characters, which skips this branch, so there is no loop;
                    // e.g. with maxLength 100, a 105-character paste keeps the first 100.
                    fragment.view?.findViewById<EditText>(R.id.etSimpleInput)?.setText(editable.subSequence(0, maxLength))
                    // 将光标移到末尾
                    fragment.view?.findViewById<EditText>(R.id.etSimpleInput)?.setSelection(maxLength)
                    ToastUtils2.show("最多可输入${maxLength}个字")
                }
                // 更新灵力显示
                fragment.updateLingliCountView(true)
                fragment.refreshLayoutAlpha()
            } catch (e: Exception) {
                // Any exception from the view lookups or fragment calls is logged and not
                // rethrown, and any steps after the failure are skipped.
                Logger.e("error: $e")
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}
