/*
 * Holds an introduce type, title, question and url as strings, all empty by default, in a plain
 * data class that is not Parcelable.
 */
package com.solvinix.mainapp.data.model

data class NewGuideIntroduceConfig(
    val introduce_type: String = "",
    val title: String = "",
    val question: String = "",
    val url: String = ""
){

    /**
     * Prints every field in declaration order, ending with url.
     */
    override fun toString(): String{
        val b = StringBuilder("NewGuideIntroduceConfig(introduce_type=")
            .append(introduce_type)
            .append(", title=")
            .append(title)
            .append(", question=")
            .append(question)
            .append(", url=")
            .append(url)
            .append(")")
        return b.toString()
    }
}
