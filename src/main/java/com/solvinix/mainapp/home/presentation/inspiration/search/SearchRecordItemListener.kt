/*
 * Reacts to the chat search history card. Picking a record runs it again as a search. Dismissing
 * the card erases the chat history stored under search_record_inspiration_chat.
 */
package com.solvinix.mainapp.home.presentation.inspiration.search

import android.view.View
import android.widget.EditText
import com.app.base.AppContext
import com.solvinix.mainapp.aidraw.data.ButtonData
import com.solvinix.mainapp.aipimg.presentation.handleButtonClick
import com.solvinix.mainapp.home.presentation.card.ButtonActionListener
import com.solvinix.mainapp.home.presentation.card.SearchRecordCard
import com.solvinix.mainapp.main.R

/**
 * 搜索记录项目监听器
 *
 * @param [fragment] 片段
 * @constructor 创建[搜索项目监听器]
 */
class SearchRecordItemListener(
    private val fragment: InspirationChatSearchFragment
) : ButtonActionListener {

    /**
     * handleButtonClick always runs; the search follows only when checkAvailable(true) passes. The
     * caret goes after the last character, for example at 3 for cat, before the record is saved
     * again.
     */
    override fun onButtonClick(data: ButtonData, view: View) {
        handleButtonClick(data, view)
        if (!AppContext.getConfig().checkAvailable(true)) return
        fragment.requireView().findViewById<EditText>(R.id.etSearch)?.run {
            setText(data.button_name)
            setSelection(data.button_name.length)
        }
        fragment.requireView().findViewById<SearchRecordCard>(R.id.cardSearchRecord)
            .updateButtonData(data)
        fragment.searchKeyword = data.button_name
        InspirationChatSearchFragment.saveSearchRecord(fragment)
    }

    /**
     * Storing null wipes only the chat history and leaves the draw history key untouched.
     */
    override fun onDismiss() {
        AppContext.getStorage().stableStorage().setObject("search_record_inspiration_chat", null)
        fragment.requireView().findViewById<SearchRecordCard>(R.id.cardSearchRecord).hideCard()
    }
}
