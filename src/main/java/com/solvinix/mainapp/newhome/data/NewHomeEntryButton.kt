/*
 * Entry button record whose fields all default to empty text or zero.
 */
package com.solvinix.mainapp.newhome.data

data class NewHomeEntryButton(
    val title: String = "",
    val subtitle: String = "",
    val iconRes: Int = 0,
    val actionType: Int = 0
)
