/*
 * Forwards any click on a tab view to the activity's selectTab, passing the index that was fixed
 * when the listener was built.
 */
package com.solvinix.mainapp.newhome

import android.view.LayoutInflater
import android.view.View

/**
 * Tab 点击事件
 */
internal class TabClickListener internal constructor(
    private val position: Int,
    private val activity: NewHomeActivity,
    inflater: LayoutInflater?,
) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.selectTab(position)
    }
}
