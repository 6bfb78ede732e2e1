/*
 * Sends every navigation bar click to the fragment's popFragment call; onViewPrepared installs this
 * listener as the back handler.
 */
package com.solvinix.mainapp.home.presentation.inspiration.search

import android.view.View
import cn.gravity.android.popFragment

/**
 * 导航栏点击监听器
 *
 * @param [fragment] 片段
 */
internal class DrawNavigationClickListener(
    private val fragment: InspirationDrawSearchFragment
) : View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.popFragment()
    }
}
