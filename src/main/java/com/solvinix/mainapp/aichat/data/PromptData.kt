/*
 * Prompt text with an error code and message, built on PagingBase.
 */
package com.solvinix.mainapp.aichat.data

import com.app.base.data.api.PagingBase

data class PromptData(
    var prompt : String = "",
    var errorCode : Int = 0,
    var errorMsg : String = ""
) : PagingBase()
