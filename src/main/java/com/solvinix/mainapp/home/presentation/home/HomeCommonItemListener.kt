/*
 * Passes taps on a common home item to the fragment's common item handler, ignoring them while the
 * page is locked; the card interface is imported under an alias because this class has the same
 * simple name.
 */
package com.solvinix.mainapp.home.presentation.home

import com.solvinix.mainapp.home.data.HomeCommonItemData
import com.solvinix.mainapp.home.data.HomeDataNew
import com.solvinix.mainapp.home.presentation.card.HomeCommonItemListener as CardItemListener

class HomeCommonItemListener(private val fragment: HomeFragment, hdn: HomeDataNew) : CardItemListener {

    override fun onCommonItemClick(data: HomeCommonItemData) {
        if (fragment.isPageLocked()) return

        with(HomeFragment) { fragment.handleCommonItemClick(data) }
    }
}
