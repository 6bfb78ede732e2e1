/*
 * Callback receiving the adapter position of a tapped tab.
 */
package com.solvinix.mainapp.subscription.card.banner

/**
 * Banner 选项卡点击监听
 */
interface OnTabClickListener {
    fun onTabSelected(position: Int)
}
