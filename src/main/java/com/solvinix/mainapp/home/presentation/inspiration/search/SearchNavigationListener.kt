/*
 * Forwards every navigation bar click to the chat search fragment's popFragment call, ignoring which view
 * was clicked.
 */
package com.solvinix.mainapp.home.presentation.inspiration.search

import android.view.View
import cn.gravity.android.popFragment

/**
 * 导航栏点击监听器
 *
 * @param [fragment] 片段
 */
internal class SearchNavigationListener(
    private val fragment: InspirationChatSearchFragment
) : View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.popFragment()
    }
}
