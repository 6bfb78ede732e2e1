/*
 * Asks for a page of works by keyword, cursor, limit and query.
 */
package com.solvinix.mainapp.aidraw.data

data class AIDrawWorksPostRequest(
        val keyword: String = "",
        val cursor:String,
        val limit:Int,
        val query:DrawQuery)
