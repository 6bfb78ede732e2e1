/*
 * actionType defaults to 0 when omitted, as every card in getChatRecommendCards does.
 */
package com.solvinix.mainapp.newhome.data

data class NewHomeRecommendItem(
    val imageUrl: String = "",
    val title: String = "",
    val desc: String = "",
    val tag: String = "",
    val actionType: Int = 0
)
