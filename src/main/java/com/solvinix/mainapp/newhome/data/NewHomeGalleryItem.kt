/*
 * Gallery record with image and video URLs, likes and views held as strings, and a video flag.
 */
package com.solvinix.mainapp.newhome.data

data class NewHomeGalleryItem(
    val imageUrl: String = "",
    val videoUrl: String = "",
    val title: String = "",
    val likes: String = "",
    val views: String = "",
    val isVideo: Boolean = false
)
