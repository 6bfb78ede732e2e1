package com.solvinix.mainapp.data.model

/**
 * Search words per tab (create, assistant): the hot buttons and the carousel hints.
 */
data class SearchData(
    val hot: Words = Words(),
    val carousel: Words = Words()
) {
    data class Words(
        val create: List<String> = emptyList(),
        val assistant: List<String> = emptyList()
    )
}
