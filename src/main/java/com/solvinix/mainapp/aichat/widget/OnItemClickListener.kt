/*
 * Single-method callback reporting the index of a tapped list row.
 */
package com.solvinix.mainapp.aichat.widget

fun interface OnItemClickListener {
    fun onItemClick(index: Int)
}
