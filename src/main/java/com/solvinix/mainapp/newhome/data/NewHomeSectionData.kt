/*
 * items is List<Any>, so renderers must check each element's type; showMore defaults to true.
 */
package com.solvinix.mainapp.newhome.data

data class NewHomeSectionData(
    val title: String = "",
    val showMore: Boolean = true,
    val items: List<Any> = emptyList()
)
