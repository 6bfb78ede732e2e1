/*
 * Plain record holding an Int ty and four strings, each defaulting to zero or empty.
 */
package com.solvinix.mainapp.data.model

data class ChatCat(
    val ty: Int = 0,
    val name: String = "",
    val prompt: String ="",
    val content: String = "",
    val thumb_url: String = ""
)
