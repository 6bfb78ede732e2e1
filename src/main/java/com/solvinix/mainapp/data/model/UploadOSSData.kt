/*
 * Names a storage provider per upload kind, each with a default.
 */
package com.solvinix.mainapp.data.model

data class UploadOSSData(
    val chat_oss: String = "aws",
    val draw_oss: String = "ali",
    val music_oss: String = "aws",
    val video_oss: String = "aws"

)
