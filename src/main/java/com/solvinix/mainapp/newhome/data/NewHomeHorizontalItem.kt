/*
 * Horizontal item record of image URL, title and integer action type, all empty by default.
 */
package com.solvinix.mainapp.newhome.data

data class NewHomeHorizontalItem(
    val imageUrl: String = "",
    val title: String = "",
    val actionType: Int = 0
)
