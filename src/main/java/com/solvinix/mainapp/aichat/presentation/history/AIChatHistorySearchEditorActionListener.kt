/*
 * Runs performSearch on the search fragment when the keyboard's search action fires, and consumes
 * that action. Any other action id returns false so the system handles it as usual, and the key
 * event is never read.
 */
package com.solvinix.mainapp.aichat.presentation.history

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

class AIChatHistorySearchEditorActionListener(private val aiChatHistorySearchFragment: AIChatHistorySearchFragment): TextView.OnEditorActionListener {
    override fun onEditorAction(
        v: TextView?,
        actionId: Int,
        event: KeyEvent?
    ): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            aiChatHistorySearchFragment.searchHistory()
            return true
        }
        return false
    }

}
