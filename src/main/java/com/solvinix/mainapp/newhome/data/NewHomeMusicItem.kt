/*
 * All fields are Strings defaulting to "", including likes and views, which hold display text
 * rather than numbers.
 */
package com.solvinix.mainapp.newhome.data

data class NewHomeMusicItem(
    val coverUrl: String = "",
    val title: String = "",
    val artist: String = "",
    val tag: String = "",
    val likes: String = "",
    val views: String = ""
)
