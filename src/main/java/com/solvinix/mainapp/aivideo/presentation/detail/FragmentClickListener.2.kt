package com.solvinix.mainapp.aivideo.presentation.detail

import android.view.View
import cn.gravity.android.l

// Click listener that hands the detail fragment to l.d0
internal class FragmentClickListener(private val fragment: AIVideoDetailFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Every click passes the same fixed arguments, false and 1.
        l.d0(fragment, false, 1)
    }
}
