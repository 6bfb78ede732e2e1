/*
 * Runs a search when the keyboard's search action fires on the search field. First the login
 * check, then a non-empty text check. Then it stores the field's text as the fragment's keyword
 * and asks the fragment to hide the keyboard and refresh.
 */
package com.solvinix.mainapp.aimusic.presentation

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import com.app.base.AppContext
import com.app.base.widget.dialog.ToastUtils2
import com.solvinix.mainapp.main.R

internal class SearchEditorActionListener(
    private val fragment: AIMusicSearchFragment
) : TextView.OnEditorActionListener {
    override fun onEditorAction(
        v: TextView?,
        actionId: Int,
        event: KeyEvent?
    ): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (!AppContext.instance().checkLogin(true)) {
                return false
            }
            if (fragment.requireView().findViewById<EditText>(R.id.etAIMusicSearch).text.length == 0) {
                // Empty input only shows a toast; no keyword is set.
                ToastUtils2.show("\u8BF7\u8F93\u5165\u641C\u7D22\u5185\u5BB9")
                return false
            }
            // The text is read from the view again here, after the length check, so a field of
            // only spaces still counts as input.
            AIMusicSearchFragment.setKeyword(
                fragment,
                fragment.requireView().findViewById<EditText>(R.id.etAIMusicSearch).text.toString()
            )
            AIMusicSearchFragment.hideKeyboardAndRefresh(fragment)
        }
        // Returns false on every path, including after a search, so the editor's default handling
        // of the action is not blocked.
        return false
    }
}
