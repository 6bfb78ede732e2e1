package com.app.base.data.api

/** A page of a list that is read on by page number ([page_no] counts from 1) while [has_next]. */
open class NewPagingBase {
    var page_no: Int = 0
    var has_next: Boolean = false
}
