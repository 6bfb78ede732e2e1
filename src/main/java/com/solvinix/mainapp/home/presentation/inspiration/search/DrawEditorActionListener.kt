/*
 * Turns the keyboard search action on the image search field into a call to performSearch, and
 * refuses empty input with a prompt.
 */
package com.solvinix.mainapp.home.presentation.inspiration.search

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import com.app.base.AppContext
import com.app.base.widget.dialog.ToastUtils2
import com.solvinix.mainapp.main.R

/**
 * 图片搜索输入法监听回调
 *
 * @param [fragment] 片段
 */
internal class DrawEditorActionListener(private val fragment: InspirationDrawSearchFragment) :
    TextView.OnEditorActionListener {

    /**
     * Only IME_ACTION_SEARCH is handled. searchKeyword is set before performSearch because
     * performSearch reads it. false is always returned, so the action is not reported as consumed.
     */
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        //点击搜索
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            AppContext.getConfig().checkAvailable(true)
            if (fragment.requireView().findViewById<EditText>(R.id.etSearch).text.isEmpty()) {
                ToastUtils2.show("请输入搜索内容")
                return false
            }
            fragment.searchKeyword = fragment.requireView().findViewById<EditText>(R.id.etSearch).text.toString()
            InspirationDrawSearchFragment.performSearch(fragment)
        }
        return false
    }
}
