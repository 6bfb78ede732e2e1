package com.solvinix.mainapp.aidraw.data

/** Filter of the works page: favourites only, and/or the works of one message. */
data class DrawQuery(
    val favorite: Boolean = false,
    val message_id: String = "",
)
