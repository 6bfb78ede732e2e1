package com.solvinix.mainapp.aivideo.presentation.list

import android.view.View
import cn.gravity.android.d0

/**
 * The back arrow calls d0, the same call made when the home event arrives.
 */
internal class BackClickListener(private val fragment: AIVideoSearchFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.d0()
    }
}
