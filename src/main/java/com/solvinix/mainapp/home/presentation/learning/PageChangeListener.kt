/*
 * Shows the my-class button only on pages 0 and 1 and hides it elsewhere; in single-tab mode only
 * page 0 exists, so it stays shown.
 */
package com.solvinix.mainapp.home.presentation.learning

import android.widget.ImageView
import androidx.viewpager2.widget.ViewPager2
import com.android.base.utils.android.views.visibleOrGone
import com.solvinix.mainapp.main.R

class PageChangeListener(
    private val fragment: LearningHomeFragment
) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        fragment.requireView().findViewById<ImageView>(R.id.ivMyClass).visibleOrGone(position == 0 || position == 1)
    }
}
