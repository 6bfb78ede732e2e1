/*
 * Markwon calls configureTheme once while it is being built, to set these sizes and colours on the
 * theme.
 */
package com.solvinix.mainapp.aichat.markdown

import io.noties.markwon.AbstractMarkwonPlugin
import io.noties.markwon.core.MarkwonTheme

/**
 * 聊天回复的 Markdown 样式：标题字号、代码和引用的颜色、链接色
 */
class MarkdownStylePlugin : AbstractMarkwonPlugin() {

    override fun configureTheme(builder: MarkwonTheme.Builder) {
        // Headings h1 to h3 are 1.35, 1.2 and 1.1 times the text size, and h4 to h6 stay plain;
        // inline code gets a light grey fill while code blocks stay transparent.
        builder.headingBreakHeight(0)
            .headingTextSizeMultipliers(floatArrayOf(1.35f, 1.2f, 1.1f, 1f, 1f, 1f))
            .codeBackgroundColor(0xFFF6F6F8.toInt())
            .codeBlockBackgroundColor(0x00000000)
            .codeTextColor(0xFF333333.toInt())
            .blockQuoteColor(0xFFDDDDDD.toInt())
            .linkColor(0xFF3D7BFF.toInt())
            .isLinkUnderlined(false)
    }
}
