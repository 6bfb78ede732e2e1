/*
 * Request naming a session by id; stick defaults to true.
 */
package com.solvinix.mainapp.aichat.data

data class AIChatStickPostRequest(
    val session_id: String,
    val stick: Boolean = true,
)
