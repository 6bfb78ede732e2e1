/*
 * Declares the close, item and more clicks a search card reports.
 */
package com.solvinix.mainapp.home.presentation.card

interface SearchCardListener {
    fun onCloseClick()

    fun onItemClick()

    fun onMoreClick()
}
