/*
 * Routes every click to AIMusicNewActivity's back action and ignores which view was clicked.
 */
package com.solvinix.mainapp.aimusic

import android.view.View

class NavigationBarBackListener(private val activity: AIMusicNewActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.onBackPressed()
    }
}
