package com.solvinix.mainapp.data.model

/**
 * One page of the home banner dialog: its image and where a tap goes (jump_type "link",
 * "appstore" or "vx" with jump_url). selected marks the page's indicator dot.
 */
data class HomeDialogItemData(
    val main_img: String = "",
    val jump_type: String = "",
    val jump_url: String = "",
    var selected: Boolean = false
) {
    val isSelected: Boolean get() = selected
}
