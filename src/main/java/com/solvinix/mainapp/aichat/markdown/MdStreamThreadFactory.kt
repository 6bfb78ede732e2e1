/*
 * Makes the named, slightly below-normal-priority threads for MarkdownStreamView's shared parse
 * executor; FACTORY is the single instance used.
 */
package com.solvinix.mainapp.aichat.markdown

import java.util.concurrent.ThreadFactory

// Thread factory: low priority, background
internal class MdStreamThreadFactory : ThreadFactory {
    override fun newThread(r: Runnable): Thread {
        return Thread(r, "md-stream-view").apply {
            priority = Thread.NORM_PRIORITY - 1
        }
    }

    companion object {
        val FACTORY = MdStreamThreadFactory()
    }
}
