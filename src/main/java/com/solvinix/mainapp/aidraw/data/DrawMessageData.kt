package com.solvinix.mainapp.aidraw.data

import com.app.base.data.api.PagingBase

/** One page of the messages of a draw session (newest first), with the paging data of [PagingBase]. */
data class DrawMessageData(
    val items: MutableList<DrawMessage> = mutableListOf(),
    val session_id: String = "",
) : PagingBase()
