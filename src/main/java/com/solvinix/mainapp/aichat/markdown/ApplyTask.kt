/*
 * Final stage of a parse: passes the blocks to updateBlocks with the task's finality and Markwon,
 * then records the content length that render compares against to detect a new, shorter message.
 */
package com.solvinix.mainapp.aichat.markdown

// Runs on the UI thread; applies the blocks only if their content is still the latest
internal class ApplyTask(
    private val task: ParseTask,
    private val blocks: List<MarkdownStreamView.Block>
) : Runnable {
    override fun run() {
        // Verify this is still the latest content
        if (task.view.latestContent != task.content) return

        task.view.updateBlocks(
            blocks,
            task.isFinal,
            task.markwon
        )
        task.view.lastLength = task.content.length
    }
}
