/*
 * Paging request for one session's messages: all fields are required, and cursor marks where
 * loading resumes.
 */
package com.solvinix.mainapp.aidraw.data

data class AIDrawLoadMsgPostRequest(
        val session_id: String,
        val model_id: Int,
        val example_type: String,
        val title: String,
        val cursor: String, // 加载更多游标
        val limit: Int,
)
