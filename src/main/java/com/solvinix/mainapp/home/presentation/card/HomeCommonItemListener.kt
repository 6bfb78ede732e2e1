/*
 * Declares the callback fired with a HomeCommonItemData when a common home item is clicked.
 */
package com.solvinix.mainapp.home.presentation.card

import com.solvinix.mainapp.home.data.HomeCommonItemData

interface HomeCommonItemListener {
    fun onCommonItemClick(item: HomeCommonItemData)
}
