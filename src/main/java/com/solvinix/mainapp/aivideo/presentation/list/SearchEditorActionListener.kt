/*
 * Runs a search for AIVideoSearchFragment when the keyboard's search action fires on its query
 * field. Other editor actions are ignored.
 */
package com.solvinix.mainapp.aivideo.presentation.list

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.app.base.AppContext
import com.app.base.widget.dialog.ToastUtils2
import com.blankj.utilcode.util.KeyboardUtils
import kotlinx.android.synthetic.main.fragment_ai_video_nor_list_search.*

internal class SearchEditorActionListener(private val fragment: AIVideoSearchFragment) : TextView.OnEditorActionListener {
    override fun onEditorAction(
        v: TextView?,
        actionId: Int,
        event: KeyEvent?,
    ): Boolean = if (actionId == EditorInfo.IME_ACTION_SEARCH) {
        // An empty query only shows a toast and no search is run.
        if (fragment.etAIVideoSearchSearch.text.isEmpty()) {
            ToastUtils2.show("请输入搜索内容")
        } else {
            // For a non-empty query, this sets the global search flag and saves the text as the
            // fragment's keyword. It then hides the keyboard and requests a refreshed load with a
            // loading indicator.
            AppContext.current().setSearchFlag(true)
            fragment.keyword = fragment.etAIVideoSearchSearch.text.toString()
            KeyboardUtils.hideSoftInput(fragment.etAIVideoSearchSearch)
            fragment.onLoadData(isRefresh = true, needLoading = true)
        }
        // The listener returns false even after searching, so the action is not reported as
        // consumed and the editor may still apply its default handling.
        false
    } else false
}
