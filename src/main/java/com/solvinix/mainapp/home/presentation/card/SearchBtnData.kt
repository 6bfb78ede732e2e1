/*
 * Holds the list of labels shown as buttons by the search cards.
 */
package com.solvinix.mainapp.home.presentation.card

data class SearchBtnData(
    // 搜索框点击按钮
    var searchBtnList: ArrayList<String> = ArrayList()
)
