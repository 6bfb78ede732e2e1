/*
 * Click handler reporting the position captured at creation to onItemClick; nothing happens
 * without a listener.
 */
package com.solvinix.mainapp.aichat.widget

import android.view.View

internal class AIChatSelectedFileItemClick(
    private val adapter: AIChatSelectedFileAdapter,
    private val position: Int,
) : (View) -> Unit {
    override fun invoke(it: View) {
        adapter.listener?.onItemClick(position)
    }
}
