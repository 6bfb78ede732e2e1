package com.solvinix.mainapp.aipimg.data

import com.app.base.data.api.PagingBase
import com.solvinix.mainapp.aidraw.data.AIDrawHistory

/**
 * AI绘图的历史数据
 */
data class AIPImgHistoryData(
    val items: List<AIDrawHistory> = ArrayList()
) : PagingBase()
