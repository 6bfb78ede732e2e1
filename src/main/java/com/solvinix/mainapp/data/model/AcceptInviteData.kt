/*
 * Holds four text fields that all default to empty, so missing values come out blank.
 */
package com.solvinix.mainapp.data.model

data class AcceptInviteData(
    val title: String = "",
    val sub_title: String = "",
    val accept_content: String = "",
    val no_accept_content: String = "",
)
