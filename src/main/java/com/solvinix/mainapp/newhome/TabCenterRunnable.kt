/*
 * Smoothly scrolls the tab bar so that the given tab view is centred in it.
 */
package com.solvinix.mainapp.newhome

import android.view.View
import android.widget.HorizontalScrollView
import com.solvinix.mainapp.main.R

/**
 * 居中 Runnable
 */
internal class TabCenterRunnable(
    private val activity: NewHomeActivity,
    private val view: View,
) : Runnable {
    override fun run() {
        val left = view.left
        val hsv =
            activity.findViewById<HorizontalScrollView>(R.id.hsvNewHomeTabBar)
        // For example, a tab at left 900 with width 200 in a 1000 px bar gives 900 - 400 = 500;
        // negative offsets are clamped to 0.
        val offset = left - (hsv.width - view.width) / 2
        activity.findViewById<HorizontalScrollView>(R.id.hsvNewHomeTabBar)
            .smoothScrollTo(offset.coerceAtLeast(0), 0)
    }
}
