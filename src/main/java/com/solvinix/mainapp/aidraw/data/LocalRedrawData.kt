package com.solvinix.mainapp.aidraw.data

/**
 * The inpaint button press kept while the local redraw screen is open: the button, the position
 * of its row and its message, so the draw goes on with the mask once it is uploaded.
 */
data class LocalRedrawData(
    val btnData: ButtonData,
    val btnParentPos: Int,
    val itemDrawMessage: DrawMessage,
)
