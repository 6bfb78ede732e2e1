package com.solvinix.mainapp.home.presentation.creator.creatorcontent

import android.view.View

/** The detail screen's bar back: the same as the system back (pops the activity's back stack). */
class NavigationBarBackHandler(private val fragment: AIDrawDetailFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.onBackPressed()
    }
}
