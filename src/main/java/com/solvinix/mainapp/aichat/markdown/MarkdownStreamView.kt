/*
 * Renders a streaming chat reply as a vertical stack of child views, one per top-level Markdown
 * block: text views, code-block frames and MarkdownTableView tables. Callers pass the full text so
 * far to setPartialContent, and the finished text to setFinalContent. render filters out repeats
 * and throttles partials, then hands parsing to one shared background thread. ParseTask calls
 * parseMarkdown, extractTable, isFormula and trimSpanned there, and ApplyTask brings the blocks
 * back to the UI thread. On that thread, updateBlocks reuses child views by position and skips any
 * whose fingerprint tag is unchanged, while lastLength, lastContent and latestContent link these
 * stages across calls.
 */
package com.solvinix.mainapp.aichat.markdown

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.SystemClock
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.util.TypedValue
import android.view.GestureDetector
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import cn.gravity.android.AndroidUiUtils
import com.solvinix.mainapp.aichat.presentation.CenteredDrawableSpan
import com.solvinix.mainapp.main.R
import com.solvinix.mainapp.utils.prism.PrismGrammarLocator
import io.noties.markwon.Markwon
import io.noties.markwon.ext.tables.TableAwareMovementMethod
import io.noties.markwon.ext.tables.TablePlugin
import io.noties.markwon.linkify.LinkifyPlugin
import io.noties.markwon.movement.MovementMethodPlugin
import io.noties.markwon.syntax.Prism4jThemeDefault
import io.noties.markwon.syntax.SyntaxHighlightPlugin
import io.noties.prism4j.Prism4j
import java.util.concurrent.Executors
import org.commonmark.ext.gfm.tables.TableCell
import org.commonmark.node.Code
import org.commonmark.node.HardLineBreak
import org.commonmark.node.Node
import org.commonmark.node.SoftLineBreak
import org.commonmark.node.Text

class MarkdownStreamView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val density = resources.displayMetrics.density
    /**
     * Pixel size matching the 15dp text of createTextView; ParseTask passes it, with textColor, to
     * LaTeX rendering so formulas are sized and coloured like the surrounding text.
     */
    internal val textSizePx = 15f * density
    internal val textColor = ContextCompat.getColor(context, R.color.font_f22)
    /**
     * Height above which a finished code block is collapsed; at density 3 this is 930 px.
     */
    private val collapsedHeight = (310 * density).toInt()

    /**
     * Time of the last accepted partial render, used by the 80 ms throttle in render.
     */
    private var lastUpdateTime = 0L
    /**
     * Length of the content most recently applied by ApplyTask; render resets the view when new
     * content is shorter than this.
     */
    internal var lastLength = 0
    private var lastIsFinal = false

    private var longPressListener: (() -> Unit)? = null

    init {
        orientation = VERTICAL
    }

    /**
     * Receives events only while a long-press listener is set; see dispatchTouchEvent.
     */
    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onLongPress(e: MotionEvent) {
            longPressListener?.invoke()
        }
    })

    /**
     * Lets the gesture detector watch every touch without consuming any: super is always called
     * and its result returned, so children such as links and copy buttons still get their events.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (longPressListener == null) {
            return super.dispatchTouchEvent(ev)
        }
        return when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                gestureDetector.onTouchEvent(ev)
                super.dispatchTouchEvent(ev)
            }
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                gestureDetector.onTouchEvent(ev)
                val handled = super.dispatchTouchEvent(ev)
                handled
            }
            else -> {
                gestureDetector.onTouchEvent(ev)
                super.dispatchTouchEvent(ev)
            }
        }
    }

    fun setLongPressListener(listener: (() -> Unit)?) {
        longPressListener = listener
    }

    /**
     * Removing the children also drops the fingerprint tags stored on them, so the next content is
     * built from scratch.
     */
    fun reset() {
        removeAllViews()
        lastContent = ""
        latestContent = ""
        lastUpdateTime = 0L
        lastLength = 0
        lastIsFinal = false
    }

    fun setPartialContent(content: String) = render(content, isFinal = false)
    fun setFinalContent(content: String) = render(content, isFinal = true)

    /**
     * Last content accepted by render; used with lastIsFinal to skip duplicate calls.
     */
    private var lastContent: String = ""
    /**
     * Content of the newest submitted parse; ApplyTask compares against it so an older, slower
     * parse never overwrites a newer one.
     */
    @Volatile internal var latestContent: String = ""

    /**
     * Used for every non-table text block and, inside createCodeBlockView, for code; selection
     * stays off here and is turned off again in updateBlocks on each redraw.
     */
    private fun createTextView(): TextView {
        return TextView(context).apply {
            layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT
            )
            setTextColor(ContextCompat.getColor(context, R.color.font_f22))
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
            setLineSpacing(6f * density, 1f)
            setTextIsSelectable(false)
        }
    }

    /** Builds a code block: text at index 0, copy button at index 1, expand bar at index 2. */
    private fun createCodeBlockView(): FrameLayout {
        val codeBlock = FrameLayout(context)
        codeBlock.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        val bgColor = 0xFFF6F6F8.toInt()
        codeBlock.background = GradientDrawable().apply {
            setColor(bgColor)
            setCornerRadius(density * 8f)
        }
        // Clips the text and the overlaid expand bar to the rounded background.
        codeBlock.clipToOutline = true

        val textView = createTextView()
        val padding = (density * 12f).toInt()
        // The wider 40dp end padding keeps code text from running under the copy button in the
        // top-end corner.
        textView.setPadding(padding, padding, (density * 40f).toInt(), padding)
        val textParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT
        )
        textParams.gravity = Gravity.TOP
        codeBlock.addView(textView, textParams)

        val copyMargin = (density * 6f).toInt()
        val copyButton = ImageButton(context)
        copyButton.setImageResource(R.drawable.icon_chat_copy)
        copyButton.setBackgroundResource(android.R.color.transparent)
        copyButton.scaleType = ImageView.ScaleType.CENTER_INSIDE
        copyButton.contentDescription = "复制代码"
        val copyParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT
        )
        copyParams.gravity = Gravity.TOP or Gravity.END
        copyParams.marginEnd = copyMargin
        copyButton.layoutParams = copyParams
        copyButton.setOnClickListener(CodeCopyListener(copyButton, copyMargin, codeBlock))
        codeBlock.addView(copyButton)

        val expandBar = LinearLayout(context)
        expandBar.orientation = HORIZONTAL
        expandBar.setGravity(Gravity.CENTER)
        // Stays hidden until updateCodeBlockCollapse finds the finished code taller than
        // collapsedHeight.
        expandBar.visibility = GONE
        val barPadding = (density * 12f).toInt()
        expandBar.setPadding(barPadding, 0, barPadding, 0)
        // Fades from transparent into the code block background
        expandBar.background = GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            intArrayOf(0x00F6F6F8, bgColor, bgColor)
        )
        val barParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT, (density * 40f).toInt()
        )
        // Overlaps the bottom 40dp of the text, so the fade covers the cut-off lines when the
        // block is collapsed.
        barParams.gravity = Gravity.BOTTOM
        expandBar.layoutParams = barParams

        val expandLabel = TextView(context)
        expandLabel.text = "展开"
        expandLabel.setTextColor(0xFF1A1A1A.toInt())
        expandLabel.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f)

        val expandArrow = ImageView(context)
        expandArrow.setImageResource(R.drawable.icon_arrow_down_black2)
        val arrowSize = (density * 14f).toInt()
        val arrowParams = LinearLayout.LayoutParams(arrowSize, arrowSize)
        arrowParams.marginStart = (density * 4f).toInt()
        expandArrow.layoutParams = arrowParams

        expandBar.addView(expandLabel)
        expandBar.addView(expandArrow)
        expandBar.setOnClickListener(CodeExpandListener(this, codeBlock))
        codeBlock.addView(expandBar)
        return codeBlock
    }

    /**
     * Matches the children to blocks by position. Extra trailing children are removed first. Each
     * index keeps its child if the child has the right class (FrameLayout for code, TextView for
     * other text, MarkdownTableView for tables); otherwise it is replaced. A child is redrawn only
     * when its fingerprint tag differs, so during streaming usually only the growing tail is
     * touched.
     */
    internal fun updateBlocks(blocks: List<Block>, isFinal: Boolean, markwon: Markwon) {
        val count = blocks.size
        while (childCount > count) {
            removeViewAt(childCount - 1)
        }
        for (index in 0 until count) {
            val block = blocks[index]
            // The last block of a streaming message is still growing
            val isTail = !isFinal && index == count - 1
            when (block) {
                is Block.TextBlock -> {
                    if (block.type == BlockType.CODE) {
                        var child: View? = getChildAt(index)
                        // A TextView or table at this index is swapped for a new code frame; the
                        // child order from createCodeBlockView is relied on below.
                        if (child !is FrameLayout) {
                            if (child != null) {
                                removeViewAt(index)
                            }
                            child = createCodeBlockView()
                            addView(child, index)
                        }
                        val codeBlock = child as FrameLayout
                        // The F: and L: prefixes make unchanged block text redraw when it stops
                        // being the tail or when the message becomes final. Example: fingerprint
                        // abc is stored as L:abc while at the streaming end, as abc once another
                        // block follows, and as F:abc on the final pass; each change triggers a
                        // redraw.
                        val fingerprint = (if (isFinal) "F:" else "") + (if (isTail) "L:" else "") + block.fingerprint
                        if (codeBlock.getTag(R.id.tag_markdown_block_fingerprint) != fingerprint) {
                            codeBlock.setTag(R.id.tag_markdown_block_fingerprint, fingerprint)
                            // Keeps the unhighlighted code on the frame, separate from the styled
                            // spans shown in the text view.
                            codeBlock.setTag(R.id.tag_code_block_raw_text, block.rawCode)
                            applyBlockSpacing(codeBlock, block.type, index == 0)
                            val textView = codeBlock.getChildAt(0) as TextView
                            textView.setTextIsSelectable(false)
                            textView.isLongClickable = false
                            // Only the tail block passes through AndroidUiUtils.processText; if that result is not a
                            // Spanned, the plain block text is shown instead.
                            val text: CharSequence = if (isTail) AndroidUiUtils.processText(block.spanned, context) else block.spanned
                            markwon.setParsedMarkdown(textView, text as? Spanned ?: block.spanned)
                            // Leaves only the frame's rounded background visible behind the code.
                            textView.setBackgroundColor(Color.TRANSPARENT)
                            // Runs inside the fingerprint check, so collapse is re-evaluated only
                            // when the block text or its F:/L: state changes.
                            updateCodeBlockCollapse(codeBlock, isFinal)
                        }
                    } else {
                        var child: View? = getChildAt(index)
                        if (child !is TextView) {
                            if (child != null) {
                                removeViewAt(index)
                            }
                            child = createTextView()
                            addView(child, index)
                        }
                        val textView = child as TextView
                        textView.setTextIsSelectable(false)
                        textView.isLongClickable = false
                        val fingerprint = (if (isFinal) "F:" else "") + (if (isTail) "L:" else "") + block.fingerprint
                        applyBlockSpacing(textView, block.type, index == 0)
                        if (textView.getTag(R.id.tag_markdown_block_fingerprint) != fingerprint) {
                            textView.setTag(R.id.tag_markdown_block_fingerprint, fingerprint)
                            val text: CharSequence = if (isTail) AndroidUiUtils.processText(block.spanned, context) else block.spanned
                            markwon.setParsedMarkdown(textView, text as? Spanned ?: block.spanned)
                        }
                    }
                }
                is Block.TableBlock -> {
                    var child: View? = getChildAt(index)
                    if (child !is MarkdownTableView) {
                        if (child != null) {
                            removeViewAt(index)
                        }
                        val tableView = MarkdownTableView(context)
                        tableView.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                        child = tableView
                        addView(child, index)
                    }
                    val tableView = child as MarkdownTableView
                    // Tables carry no F:/L: prefix, so a table redraws only when its cell text
                    // changes.
                    if (tableView.getTag(R.id.tag_markdown_block_fingerprint) != block.fingerprint) {
                        tableView.setTag(R.id.tag_markdown_block_fingerprint, block.fingerprint)
                        applyBlockSpacing(tableView, BlockType.TABLE, index == 0)
                        tableView.setTable(block.rows, block.aligns)
                    }
                }
            }
        }
    }

    /**
     * Flattens a table node into rows of plain cell strings. It walks the sections (head, body),
     * their rows and each row's cells. Cell text comes from collectInlineText and is trimmed, so
     * inline formatting is lost. A column's alignment is taken from the first cell seen at that
     * index, normally the header; a later, longer row appends alignments for its extra columns.
     */
    internal fun extractTable(table: Node, markwon: Markwon): Block.TableBlock {
        val rows = ArrayList<List<CharSequence>>()
        val aligns = ArrayList<Int>()
        var section = table.firstChild
        while (section != null) {
            var row = section.firstChild
            while (row != null) {
                val cells = ArrayList<CharSequence>()
                var cell = row.firstChild
                var column = 0
                while (cell != null) {
                    val sb = StringBuilder()
                    collectInlineText(cell, sb)
                    cells.add(sb.toString().trim())
                    if (cell is TableCell && aligns.size <= column) {
                        val gravity = when (cell.alignment) {
                            TableCell.Alignment.CENTER -> Gravity.CENTER_HORIZONTAL
                            TableCell.Alignment.RIGHT -> Gravity.END
                            else -> Gravity.START
                        }
                        aligns.add(gravity)
                    }
                    cell = cell.next
                    column++
                }
                rows.add(cells)
                row = row.next
            }
            section = section.next
        }
        val fingerprint = rows.joinToString("\u0001") { row ->
            row.joinToString("\u0002") { it.toString() }
        }
        return Block.TableBlock(rows, aligns, fingerprint)
    }

    /**
     * Appends literal text depth-first, recursing into containers such as emphasis or links and
     * turning soft and hard line breaks into spaces; for example, bold a followed by code b yields
     * ab.
     */
    private fun collectInlineText(node: Node, sb: StringBuilder) {
        var child = node.firstChild
        while (child != null) {
            when (child) {
                is Text -> sb.append(child.literal)
                is Code -> sb.append(child.literal)
                is SoftLineBreak -> sb.append(' ')
                is HardLineBreak -> sb.append(' ')
                else -> collectInlineText(child, sb)
            }
            child = child.next
        }
    }

    /** A block is a formula when formula spans cover all non-blank text, or it is wrapped in $$. */
    internal fun isFormula(text: CharSequence): Boolean {
        // Requires a Spanned; a plain CharSequence makes this cast throw, and ParseTask's catch
        // then shows the whole snapshot as plain text.
        val spanned = text as Spanned
        val spans = spanned.getSpans(0, text.length, CenteredDrawableSpan::class.java)
        if (spans.isNotEmpty()) {
            // start and end become the union of all formula spans. Example: in a 9-character text
            // whose spans cover 2..7, the first two and last two characters must be blank.
            var start = Int.MAX_VALUE
            var end = 0
            for (span in spans) {
                start = minOf(start, spanned.getSpanStart(span))
                end = maxOf(end, spanned.getSpanEnd(span))
            }
            val before = text.subSequence(0, start).toString()
            val after = text.subSequence(end, text.length).toString()
            if (before.isBlank() && after.isBlank()) {
                return true
            }
        }
        val trimmed = text.toString().trim()
        // Fallback for text that still holds raw delimiters; the minimum length of 4 needs
        // separate opening and closing $$, so a lone $$ is rejected.
        return trimmed.length >= 4 && trimmed.startsWith("\$\$") && trimmed.endsWith("\$\$")
    }

    /**
     * Prepares raw content and returns the parsed document's top-level nodes; each node becomes
     * one Block. Runs on the parse thread.
     */
    internal fun parseMarkdown(content: String, isFinal: Boolean, markwon: Markwon): List<Node> {
        var processed = content
        // Convert \[...\] and \(...\) LaTeX delimiters to dollar delimiters
        if (processed.isNotEmpty() && (processed.contains("\\(") || processed.contains("\\["))) {
            // Non-greedy and newline-spanning, so each \[ pairs with the nearest following \]; an
            // unclosed opener is left as is.
            processed = Regex("\\\\\\[([\\s\\S]*?)\\\\\\]").replace(processed) {
                "\$\$" + it.groupValues[1] + "\$\$"
            }
            processed = Regex("\\\\\\(([\\s\\S]*?)\\\\\\)").replace(processed) {
                "\$" + it.groupValues[1] + "\$"
            }
        }
        if (!isFinal) {
            // While streaming, a trailing table with fewer than two complete rows is shown as a code block
            val lines = processed.split("\n")
            var end = lines.size
            // Trailing blank lines are skipped here and, when the table branch runs, are left out
            // of the rebuilt text.
            while (end > 0 && lines[end - 1].isBlank()) {
                end--
            }
            if (end != 0 && lines[end - 1].trimStart().startsWith("|")) {
                var tableStart = end
                while (tableStart > 0 && lines[tableStart - 1].trimStart().startsWith("|")) {
                    tableStart--
                }
                // A last line with no newline after it is still being typed, so it does not count.
                // Example: Intro, | a | b |, | - with no final newline gives end 3, tableStart 1
                // and completeRows 1, so both table lines go into a code fence. If | a | b | and
                // |---| each end with a newline, completeRows is 2 and they stay a table.
                var completeRows = end - tableStart
                if (!processed.endsWith("\n")) {
                    completeRows--
                }
                val sb = StringBuilder()
                for (lineIndex in 0 until tableStart) {
                    sb.append(lines[lineIndex])
                    sb.append("\n")
                }
                if (completeRows >= 2) {
                    // Only complete rows are copied, so a half-typed last row is left out until
                    // its newline arrives.
                    for (lineIndex in tableStart until tableStart + completeRows) {
                        sb.append(lines[lineIndex])
                        sb.append("\n")
                    }
                } else {
                    sb.append("```\n")
                    for (lineIndex in tableStart until end) {
                        sb.append(lines[lineIndex])
                        sb.append("\n")
                    }
                    sb.append("```\n")
                }
                processed = sb.toString()
            }
        }
        val document = markwon.parse(processed)
        val nodes = ArrayList<Node>()
        var node = document.firstChild
        while (node != null) {
            nodes.add(node)
            node = node.next
        }
        return nodes
    }

    /**
     * Removes leading and trailing whitespace while keeping spans. The end is cut before the start
     * so the start index, measured on the original text, stays valid. When nothing needs trimming,
     * the input is returned as is, wrapped in a SpannableString only if it isn't already a
     * Spanned.
     */
    internal fun trimSpanned(text: CharSequence): Spanned {
        var end = text.length
        while (end > 0 && text[end - 1].isWhitespace()) {
            end--
        }
        var start = 0
        while (start < end && text[start].isWhitespace()) {
            start++
        }
        return if (start == 0 && end == text.length) {
            text as? Spanned ?: SpannableString(text)
        } else {
            val sb = SpannableStringBuilder(text)
            if (end < sb.length) {
                sb.delete(end, sb.length)
            }
            if (start > 0) {
                sb.delete(0, start)
            }
            sb
        }
    }

    sealed class Block {
        /**
         * fingerprint decides whether updateBlocks redraws a view; rawCode is empty for non-code
         * blocks.
         */
        class TextBlock(val spanned: Spanned, val fingerprint: String, val type: BlockType, val rawCode: String) : Block()
        class TableBlock(val rows: List<List<CharSequence>>, val aligns: List<Int>, val fingerprint: String) : Block()
    }

    enum class BlockType { H1, H2, H3, PARAGRAPH, LIST, QUOTE, CODE, TABLE, FORMULA }

    companion object {
        /**
         * A single thread shared by every instance, so parses run one at a time in submission
         * order.
         */
        private val EXECUTOR = Executors.newSingleThreadExecutor(MdStreamThreadFactory.FACTORY)

    }

    /**
     * Sets only the top margin, from a per-type value in dp; the first child gets none, and bottom
     * margins are always zero. Example: a PARAGRAPH at density 2.5 gets 8 × 2.5 = 20 px above it.
     */
    private fun applyBlockSpacing(v: View, type: BlockType, isFirst: Boolean) {
        val margins = when (type) {
            BlockType.H1 -> 14f
            BlockType.H2 -> 12f
            BlockType.H3 -> 10f
            BlockType.PARAGRAPH -> 8f
            BlockType.LIST -> 6f
            BlockType.QUOTE -> 8f
            BlockType.CODE -> 10f
            BlockType.TABLE -> 10f
            BlockType.FORMULA -> 0f
        }
        val lp = v.layoutParams as? LayoutParams ?: LayoutParams(
            LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT
        )
        lp.topMargin = if (isFirst) 0 else (margins * density).toInt()
        lp.bottomMargin = 0
    }

    /** Collapses long code blocks once final; while streaming keeps them fully expanded. */
    internal fun updateCodeBlockCollapse(codeBlock: FrameLayout, isFinal: Boolean) {
        // A streaming pass also resets the expanded flag to false, so a block that was streamed
        // starts collapsed on its final pass.
        if (!isFinal) {
            codeBlock.getChildAt(2)?.visibility = GONE
            codeBlock.setTag(R.id.tag_code_block_expanded, false)
            codeBlock.layoutParams?.let { lp ->
                if (lp.height != LayoutParams.WRAP_CONTENT) {
                    lp.height = LayoutParams.WRAP_CONTENT
                    codeBlock.layoutParams = lp
                }
            }
            return
        }

        // Posted so the frame has been laid out and has a width; a width of zero leaves everything
        // unchanged.
        codeBlock.post {
            val textView = codeBlock.getChildAt(0) as? TextView ?: return@post
            val expandContainer = codeBlock.getChildAt(2) as? LinearLayout ?: return@post
            val availableWidth = codeBlock.width
            if (availableWidth <= 0) return@post

            // An exact width with an unspecified height gives the code's full natural height,
            // whatever height the frame currently has.
            textView.measure(
                android.view.View.MeasureSpec.makeMeasureSpec(
                    availableWidth, android.view.View.MeasureSpec.EXACTLY
                ),
                android.view.View.MeasureSpec.makeMeasureSpec(
                    0, android.view.View.MeasureSpec.UNSPECIFIED
                )
            )
            val textHeight = textView.measuredHeight
            val lp = codeBlock.layoutParams ?: return@post

            // Example: at density 3, collapsedHeight is 930 px. Text measuring 1200 px shows the
            // bar and caps the frame at 930 px unless the expanded tag is true, in which case it
            // wraps and the arrow turns 180°. Text of 800 px hides the bar and wraps.
            if (textHeight > collapsedHeight) {
                expandContainer.visibility = VISIBLE
                val isExpanded = codeBlock.getTag(R.id.tag_code_block_expanded) as? Boolean ?: false
                val label = expandContainer.getChildAt(0) as TextView
                val arrow = expandContainer.getChildAt(1) as ImageView
                if (isExpanded) {
                    lp.height = LayoutParams.WRAP_CONTENT
                    label.text = "收起"
                    arrow.rotation = 180f
                } else {
                    lp.height = collapsedHeight
                    label.text = "展开"
                    arrow.rotation = 0f
                }
            } else {
                expandContainer.visibility = GONE
                lp.height = LayoutParams.WRAP_CONTENT
            }
            codeBlock.layoutParams = lp
        }
    }

    /**
     * Entry point for both content setters, on the UI thread. Empty content clears the view;
     * content shorter than the last applied length is treated as a new message, and the view is
     * reset before rendering it.
     */
    private fun render(content: String, isFinal: Boolean) {
        if (content.isEmpty()) {
            reset()
            return
        }
        if (content.length < lastLength) {
            reset()
        }
        // A final call after identical partial content still goes through, because finality
        // differs.
        if (content == lastContent && lastIsFinal == isFinal) return

        if (!isFinal) {
            val now = SystemClock.elapsedRealtime()
            // Partials within 80 ms of the last accepted one are ignored without updating
            // lastContent, so only a later call shows newer text; final content is never
            // throttled.
            if (now - lastUpdateTime < 80) return
            lastUpdateTime = now
        }

        lastIsFinal = isFinal
        lastContent = content
        latestContent = content

        // Ensure Markwon is initialized on UI thread
        val markwon = MarkdownRenderer.markwonAlt ?: run {
            // Initialize on UI thread if not already done
            val ctx = context.applicationContext
            // Supplies the grammars used to syntax-highlight code blocks.
            val prismSet = Prism4j(PrismGrammarLocator())

            val mw = Markwon.builder(ctx).apply {
                usePlugin(MarkdownStylePlugin())
                usePlugin(LinkifyPlugin.create())
                usePlugin(TablePlugin.create(ctx))
                usePlugin(SyntaxHighlightPlugin.create(prismSet, Prism4jThemeDefault.create(0xFFF5F2F0.toInt()), null))
                usePlugin(MovementMethodPlugin.create(TableAwareMovementMethod.wrap(LinkMovementMethod.getInstance())))
            }.build()
            // Cached, so later renders in this and every other view reuse this instance.
            MarkdownRenderer.markwonAlt = mw
            mw
        }

        // Parse on the background executor with the same Markwon instance used for rendering
        EXECUTOR.execute(ParseTask(this, content, isFinal, markwon))
    }

}
