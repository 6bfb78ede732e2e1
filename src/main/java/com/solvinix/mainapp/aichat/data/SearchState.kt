/*
 * Search state label with its content; only content can change.
 */
package com.solvinix.mainapp.aichat.data

data class SearchState(
    val state: String = "",
    var content: String = ""
)
