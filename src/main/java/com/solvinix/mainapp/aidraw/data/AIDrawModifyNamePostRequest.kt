/*
 * Request pairing a session id with the title to assign.
 */
package com.solvinix.mainapp.aidraw.data

data class AIDrawModifyNamePostRequest(
        val session_id: String,
        val title: String,
)
