/*
 * Click handler reporting position -1 to onItemClick, which no list index takes.
 */
package com.solvinix.mainapp.aichat.widget

import android.view.View

internal class AIChatSelectedFileAddClick(
    private val adapter: AIChatSelectedFileAdapter,
) : (View) -> Unit {
    override fun invoke(it: View) {
        adapter.listener?.onItemClick(-1)
    }
}
