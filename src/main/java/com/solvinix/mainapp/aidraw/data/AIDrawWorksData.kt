/*
 * One page of drawing works, with paging data inherited from PagingBase.
 */
package com.solvinix.mainapp.aidraw.data

import com.app.base.data.api.PagingBase

data class AIDrawWorksData(val items:MutableList<AIDrawWorks> = mutableListOf()) : PagingBase()
