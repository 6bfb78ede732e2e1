/*
 * Wraps an expandSendBar call for one fixed holder in a Runnable, so the adapter can post it and
 * run it later.
 */
package com.solvinix.mainapp.aichat.presentation

import com.android.base.recycler.ContainerViewHolder

class DeferredExpandRunnable(private val adapter: AIChatAdapter, private val holder: ContainerViewHolder) : Runnable {
    override fun run() {
        // 执行展开逻辑
        adapter.expandSendBar(holder)
    }
}
