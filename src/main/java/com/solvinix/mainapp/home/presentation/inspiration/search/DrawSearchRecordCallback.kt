/*
 * Connects the image search history card to the fragment. Choosing a record repeats that search,
 * and dismissing the card deletes the stored draw history.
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
 * 绘制搜索记录回调
 *
 * @param [fragment] 片段
 * @constructor 创建[图形搜索侦听器]
 */
class DrawSearchRecordCallback(private val fragment: InspirationDrawSearchFragment) :
    ButtonActionListener {

    /**
     * handleButtonClick runs even when checkAvailable(true) fails and the method returns early.
     * Otherwise the field gets the record's text with the caret at its end, and performSearch
     * moves that record to the front of the stored list.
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
        InspirationDrawSearchFragment.performSearch(fragment)
    }

    /**
     * After null is written, the next read in the fragment falls back to a default SearchBtnData
     * through its elvis.
     */
    override fun onDismiss() {
        AppContext.getStorage().stableStorage().setObject("search_record_inspiration_draw", null)
        fragment.requireView().findViewById<SearchRecordCard>(R.id.cardSearchRecord).hideCard()
    }
}
