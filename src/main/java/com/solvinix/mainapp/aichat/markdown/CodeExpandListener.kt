/*
 * Flips a code block's expanded flag, which is stored as a view tag, and asks the stream view to
 * reapply that block's collapse state.
 */
package com.solvinix.mainapp.aichat.markdown

import android.view.View
import android.widget.FrameLayout
import com.solvinix.mainapp.main.R

/**
 * 展开/收起按钮的点击监听器。
 */
internal class CodeExpandListener(
    private val streamView: MarkdownStreamView,
    private val block: FrameLayout
) : View.OnClickListener {
    override fun onClick(view: View) {
        // A missing tag reads as collapsed, so the first click expands.
        val expanded = block.getTag(R.id.tag_code_block_expanded) == true
        block.setTag(R.id.tag_code_block_expanded, !expanded)
        streamView.updateCodeBlockCollapse(block, true)
    }
}
