/*
 * Icon record that can carry both a resource ID and an icon URL, defaulting to zero or empty.
 */
package com.solvinix.mainapp.newhome.data

data class NewHomeIconItem(
    val iconRes: Int = 0,
    val iconUrl: String = "",
    val title: String = "",
    val actionType: Int = 0
)
