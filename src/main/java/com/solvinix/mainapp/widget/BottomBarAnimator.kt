package com.solvinix.mainapp.widget

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import com.google.android.material.bottomnavigation.BottomNavigationView

/**
 * Animates the bottom bar of the home screen: the chosen tab's item bounces once, and the home
 * button pulses once when it turns back into the home icon.
 */
class BottomBarAnimator private constructor() {

    fun onBottomSelected(item: MenuItem, bottomBar: BottomNavigationView) {
        val itemView: View = bottomBar.findViewById(item.itemId) ?: return
        bounce(itemView)
    }

    fun onHome(homeIcon: ImageView) {
        bounce(homeIcon)
    }

    private fun bounce(view: View) {
        AnimatorSet().apply {
            playTogether(
                ObjectAnimator.ofFloat(view, View.SCALE_X, 1f, 0.85f, 1f),
                ObjectAnimator.ofFloat(view, View.SCALE_Y, 1f, 0.85f, 1f)
            )
            duration = 200L
            start()
        }
    }

    companion object {
        @JvmStatic
        val instance: BottomBarAnimator by lazy { BottomBarAnimator() }
    }
}
