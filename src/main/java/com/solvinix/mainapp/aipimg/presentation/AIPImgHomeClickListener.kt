package com.solvinix.mainapp.aipimg.presentation

import android.view.View
import cn.gravity.android.popFragment

class AIPImgHomeClickListener(private val fragment: AIPImgHomeFragment) : View.OnClickListener {
    /**
     * Every click goes to the fragment's popFragment, whichever view was clicked.
     */
    override fun onClick(view: View) {
        fragment.popFragment()
    }
}
