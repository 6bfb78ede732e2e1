/*
 * Turns one content snapshot into display blocks and posts them back to the view. Table nodes go
 * through extractTable. Every other top-level node is rendered by Markwon, passed through LaTeX
 * rendering and classified into a BlockType. The whole list is posted in one ApplyTask.
 */
package com.solvinix.mainapp.aichat.markdown

import android.text.SpannableString
import android.text.Spanned
import com.solvinix.mainapp.aichat.markdown.MarkdownStreamView.Block
import com.solvinix.mainapp.aichat.markdown.MarkdownStreamView.BlockType
import io.noties.markwon.Markwon
import org.commonmark.ext.gfm.tables.TableBlock
import org.commonmark.node.BlockQuote
import org.commonmark.node.FencedCodeBlock
import org.commonmark.node.Heading
import org.commonmark.node.IndentedCodeBlock

// Parse task: runs on background thread, no UI involvement
internal class ParseTask(
    internal val view: MarkdownStreamView,
    internal val content: String,
    internal val isFinal: Boolean,
    internal val markwon: Markwon
) : Runnable {
    override fun run() {
        val blocks = try {
            val nodes = view.parseMarkdown(content, isFinal, markwon)
            val result = ArrayList<Block>(nodes.size)
            for (node in nodes) {
                if (node is TableBlock) {
                    result.add(view.extractTable(node, markwon))
                } else {
                    // A node that fails to render becomes empty text instead of aborting the other
                    // blocks.
                    val spanned = runCatching { markwon.render(node) }.getOrNull()
                        ?: SpannableString("")
                    val latexResult = LatexRenderer.renderLatex(
                        spanned, view.textSizePx, view.textColor
                    )
                    val rawCode = when (node) {
                        is FencedCodeBlock -> (node.literal ?: "").trimEnd()
                        is IndentedCodeBlock -> (node.literal ?: "").trimEnd()
                        else -> ""
                    }
                    // Code, headings and quotes are decided by node class before the formula
                    // check, so a quote that is entirely a formula stays QUOTE. Heading levels 3
                    // to 6 all map to H3. Remaining nodes whose class name ends in List, such as
                    // BulletList, become LIST.
                    val type = when {
                        node is FencedCodeBlock || node is IndentedCodeBlock -> BlockType.CODE
                        node is Heading -> when (node.level) {
                            1 -> BlockType.H1
                            2 -> BlockType.H2
                            else -> BlockType.H3
                        }
                        node is BlockQuote -> BlockType.QUOTE
                        view.isFormula(latexResult) -> BlockType.FORMULA
                        else -> run {
                            val name = node.javaClass.simpleName
                            if (name.endsWith("List")) BlockType.LIST else BlockType.PARAGRAPH
                        }
                    }
                    // The fingerprint is the Markwon text before LaTeX, so changes to spans alone
                    // cause no redraw.
                    result.add(
                        Block.TextBlock(view.trimSpanned(latexResult as Spanned), spanned.toString(), type, rawCode)
                    )
                }
            }
            result
        } catch (e: Throwable) {
            // Show the snapshot as plain text so the view does not keep stale content.
            arrayListOf<Block>(
                Block.TextBlock(SpannableString(content), content, BlockType.PARAGRAPH, "")
            )
        }

        // Handoff to UI thread
        view.post(ApplyTask(this, blocks))
    }
}
