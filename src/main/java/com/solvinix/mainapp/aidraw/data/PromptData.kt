/*
 * Carries prompt text plus an error code and message, extending PagingBase.
 */
package com.solvinix.mainapp.aidraw.data

import com.app.base.data.api.PagingBase

data class PromptData(
    var prompt: String = "",
    var errorCode: Int = 0,
    var errorMsg: String = "",
) : PagingBase()
