package com.solvinix.mainapp.aivideo.presentation.list

import android.view.View
import cn.gravity.android.popFragment

/**
 * The back arrow calls popFragment, the same call made when the home event arrives.
 */
internal class BackClickListener(private val fragment: AIVideoSearchFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.popFragment()
    }
}
