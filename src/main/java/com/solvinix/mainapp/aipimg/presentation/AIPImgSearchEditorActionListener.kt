/*
 * Handles the keyboard search action on the history search screen. Blank input shows a toast. Any
 * other input clears the fragment's histories and reloads them using the typed key.
 */
package com.solvinix.mainapp.aipimg.presentation

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import com.app.base.widget.dialog.ToastUtils2
import com.solvinix.mainapp.main.R

class AIPImgSearchEditorActionListener(private val fragment: AIPImgHistorySearchFragment) :
    TextView.OnEditorActionListener {
    /**
     * Returns true when the search action is handled, and false so other actions keep their
     * default handling.
     */
    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            val searchKey = fragment.requireView().findViewById<EditText>(R.id.etPImgSearch)!!.text.toString()
            // Input made only of spaces is refused, but a valid key is passed on untrimmed.
            if (searchKey.trim().isEmpty()) {
                ToastUtils2.showToast("输入要搜索的修图名称")
                return true
            }
            fragment.histories.clear()
            fragment.loadHistories(true, searchKey)
            return true
        }
        return false
    }

}
