package com.solvinix.mainapp.aipimg.presentation

import android.view.View
import cn.gravity.android.d0

class AIPImgHistoryClickListener(private val fragment: AIPImgHistoryBaseFragment) :
    View.OnClickListener {
    /**
     * Every click goes to the fragment's d0, whichever view was clicked.
     */
    override fun onClick(view: View) {
        fragment.d0()
    }

}
