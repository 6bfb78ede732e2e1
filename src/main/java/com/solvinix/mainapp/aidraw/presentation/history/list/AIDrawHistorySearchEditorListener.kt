/*
 * Starts a search in AIDrawHistorySearchFragment when the keyboard's search action is pressed in
 * the input field.
 */
package com.solvinix.mainapp.aidraw.presentation.history.list

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

/**
 * AI绘画历史[AIDrawHistorySearchFragment]搜索输入框回车事件
 */
class AIDrawHistorySearchEditorListener internal constructor(val fragment: AIDrawHistorySearchFragment): TextView.OnEditorActionListener {

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Any other action returns false, so the default handling for that action still runs.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            fragment.performSearch()
            return true
        }
        return false
    }

}
