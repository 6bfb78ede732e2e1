/*
 * Callbacks from the banner cards for a page click and for a touch that starts or ends.
 */
package com.solvinix.mainapp.home.presentation.card.banner

import com.solvinix.mainapp.home.data.HomeCommonItemData

interface BannerClickListener {
    fun onItemClick(item: HomeCommonItemData)
    fun onTouchStateChanged(isTouching: Boolean)
}
