/*
 * Wraps a list of history items, empty by default, with PagingBase.
 */
package com.solvinix.mainapp.aidraw.data

import com.app.base.data.api.PagingBase

data class AIDrawHistoryData(
    val items:List<AIDrawHistory> = arrayListOf()
) : PagingBase()
