/*
 * Pairs a phone number with a plan type string, both defaulting to empty.
 */
package com.app.base.data.models

data class AddMemberRequest(
    val phone: String = "",
    val plan_type: String = ""
)
