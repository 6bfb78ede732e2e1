/*
 * Any click on the attached view calls popFragment on the list fragment.
 */
package com.solvinix.mainapp.aivideo.presentation

import android.view.View
import cn.gravity.android.popFragment

internal class AIVideoMyListClickListener(private val myListFragment: AIVideoMyListFragment) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        myListFragment.popFragment()
    }
}
