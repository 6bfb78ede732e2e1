/*
 * Gson-mapped settings where isOpen reads JSON key is_open; Kotlin defaults are true and 4.
 */
package com.solvinix.mainapp.data.model

import com.google.gson.annotations.SerializedName

data class ChatRecommendEntry(
    //是否开启
    @SerializedName("is_open")
    val isOpen: Boolean =  true,
    val limit: Int = 4
)
