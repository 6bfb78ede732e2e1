/*
 * Request payload holding a session id and a stick flag that defaults to true.
 */
package com.solvinix.mainapp.aidraw.data

data class AIDrawStickPostRequest(val session_id: String, val stick: Boolean = true)
