/*
 * Turns any click into AIMusicActivity's back action, whatever view was clicked.
 */
package com.solvinix.mainapp.aimusic

import android.view.View

class NavigationBarListener(private val activity: AIMusicActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.onBackPressed()
    }
}
