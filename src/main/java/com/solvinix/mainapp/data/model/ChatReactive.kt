/*
 * Gson-mapped record with required title and description; defaultValue is read from JSON key
 * default_value.
 */
package com.solvinix.mainapp.data.model

import com.google.gson.annotations.SerializedName

data class ChatReactive(
    val title: String,
    val description: String,
    @SerializedName("default_value")
    val defaultValue: Float = 0.0f
)
