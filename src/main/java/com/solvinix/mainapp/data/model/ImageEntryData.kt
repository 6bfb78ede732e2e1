package com.solvinix.mainapp.data.model

/**
 * An image-creation entry: its title, its card type ty and the form it configures.
 */
data class ImageEntryData(
    val title: String = "",
    val ty: Int = 0,
    val data: Form? = null
) {
    /**
     * Labels, hints and limits of the title and image-count fields, the keyword chips and the
     * offered image sizes.
     */
    data class Form(
        val word_limit_title: String = "",
        val word_limit_placeholder: String = "",
        val word_limit: Int = 0,
        val assistant: List<String> = emptyList(),
        val img_title: String = "",
        val img_placeholder: String = "",
        val img_limit: Int = 0,
        val size_title: String = "",
        val sizes: List<String> = emptyList()
    )
}
