/*
 * Wraps a list of Comment entries, empty when none is given.
 */
package com.solvinix.mainapp.data.model

data class CommentListData(
    val comments: List<Comment> = emptyList()
)
