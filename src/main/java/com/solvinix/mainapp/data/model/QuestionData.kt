/*
 * Plain data holder for a keyed question, its titles and its options; it is not Parcelable.
 */
package com.solvinix.mainapp.data.model

data class QuestionData(
    val question_key: String = "",
    val title: String = "",
    val second_title: String = "",
    val options:List<OptionsData>  = emptyList()
)
