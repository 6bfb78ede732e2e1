/*
 * Selects the home tab in the bottom navigation bar after a brief suspension, so it must be called
 * from a coroutine.
 */
package com.solvinix.mainapp.home

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.solvinix.mainapp.main.R
import kotlinx.coroutines.delay

internal suspend fun HomeActivity.selectHomeTabAfterDelay() {
    delay(10)
    val activityMainBinding = this.findViewById<BottomNavigationView>(R.id.mainBottomBar)
    // Setting selectedItemId fires the bar's item-selected listener the same way a user tap does.
    activityMainBinding.selectedItemId = R.id.main_tab_home
}
