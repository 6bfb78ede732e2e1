/*
 * Tab-select listener that ignores every selection; onTabSelect does nothing for any position.
 */
package com.solvinix.mainapp.home.presentation

import com.solvinix.mainapp.widget.tablayout.SlidingTabLayout

internal object NoOpTabListener : SlidingTabLayout.OnTabSelectListener {

    override fun onTabSelect(position: Int) = Unit
}
