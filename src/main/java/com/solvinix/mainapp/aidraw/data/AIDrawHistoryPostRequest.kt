/*
 * Carries keyword, cursor and limit; only keyword has a default, empty.
 */
package com.solvinix.mainapp.aidraw.data

data class AIDrawHistoryPostRequest(
    val keyword : String = "",
    val cursor : String,
    val limit : Int
)
