/*
 * Handles the keyboard search action on the chat search field. An empty field shows a prompt;
 * otherwise the text becomes searchKeyword and saveSearchRecord runs.
 */
package com.solvinix.mainapp.home.presentation.inspiration.search

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import com.app.base.widget.dialog.ToastUtils2
import com.solvinix.mainapp.main.R

/**
 * 搜索输入法监听回调
 *
 * @param [fragment] 片段
 */
internal class SearchEditorActionListener(private val fragment: InspirationChatSearchFragment) :
    TextView.OnEditorActionListener {

    /**
     * Returns false on every path, so the editor action is never reported as consumed, and actions
     * other than search are ignored.
     */
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (fragment.requireView().findViewById<EditText>(R.id.etSearch).text.isEmpty()) {
                ToastUtils2.show("请输入搜索内容")
                return false
            }
            fragment.searchKeyword = fragment.requireView().findViewById<EditText>(R.id.etSearch).text.toString()
            InspirationChatSearchFragment.saveSearchRecord(fragment)
        }
        return false
    }
}
