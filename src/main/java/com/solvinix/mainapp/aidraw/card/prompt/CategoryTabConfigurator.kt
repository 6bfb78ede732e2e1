/*
 * Labels each tab with the category name of the prompt-data item at the same position, so tab
 * order follows the order of allPromptData.items.
 */
package com.solvinix.mainapp.aidraw.card.prompt

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.solvinix.mainapp.aidraw.data.DrawAllPromptData

class CategoryTabConfigurator(card: AIDrawPromptCard, private val allPromptData: DrawAllPromptData) :
    TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val tabLayoutItem = allPromptData.items[position]
        tab.text = tabLayoutItem.category_name
    }
}
