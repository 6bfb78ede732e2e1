package com.app.base.data.api

/** A page of a list that is read on by cursor: pass [next_cursor] to ask for the next page while [has_next]. */
open class PagingBase {
    var next_cursor: String = ""
    var has_next: Boolean = false
}
