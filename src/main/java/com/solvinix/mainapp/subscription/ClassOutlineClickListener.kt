/*
 * Handles every click by calling popFragment on the ClassOutlineFragment it holds, whichever view
 * was clicked.
 */
package com.solvinix.mainapp.subscription

import android.view.View
import cn.gravity.android.popFragment

internal class ClassOutlineClickListener(private val fragment: ClassOutlineFragment) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.popFragment()
    }
}
