/*
 * Titles each tab with the categoryName at the same position; the list must match the pager's tab
 * list in order and length.
 */
package com.solvinix.mainapp.aichat.presentation.dialog

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.solvinix.mainapp.data.model.ModelTabData

internal class TabTitleStrategy(private val tabs: ArrayList<ModelTabData>) :
    TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.text = tabs[position].categoryName
    }
}
