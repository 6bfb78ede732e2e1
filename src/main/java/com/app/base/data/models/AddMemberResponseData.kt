/*
 * Holds a user's ID, nick, phone, plan ID and plan name, defaulting to zero or empty.
 */
package com.app.base.data.models

data class AddMemberResponseData(
    val UserID: Int = 0,
    val Nick: String = "",
    val Phone: String = "",
    val PlanID: Int = 0,
    val Plan: String = ""
)
