package com.solvinix.mainapp.aivideo.presentation.detail

import android.view.View
import cn.gravity.android.AndroidUiUtils

// Click listener that hands the detail fragment to AndroidUiUtils.popBackStack
internal class FragmentClickListener(private val fragment: AIVideoDetailFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Every click passes the same fixed arguments, false and 1.
        AndroidUiUtils.popBackStack(fragment, false, 1)
    }
}
