package com.solvinix.mainapp.aichat.data

import com.app.base.data.api.PagingBase

/**
 * AIChatHistoryData
 */
data class AIChatHistoryData(
    val items: MutableList<AIChatHistory> = mutableListOf()
):PagingBase()
