package com.solvinix.mainapp.home.presentation.dialog

import androidx.viewpager.widget.ViewPager

/** Follows the assemble banner's pages with the indicator dots below it. */
internal class HomeAssembleBannerClickListener(private val dialog: HomeAssembleDialog) :
    ViewPager.SimpleOnPageChangeListener() {
    override fun onPageSelected(position: Int) {
        dialog.selectPoint(position)
    }
}
