/*
 * Builds one Markwon instance, caches it, and uses it to render chat Markdown into TextViews.
 * obtainMarkwon builds the full plugin set on first use. If that build throws, it uses a
 * linkify-plus-tables instance instead and caches that. render normalizes LaTeX delimiters before
 * posting setMarkdown to the TextView.
 */
package com.solvinix.mainapp.aichat.markdown

import android.content.Context
import android.text.method.LinkMovementMethod
import android.util.Log
import android.widget.TextView
import com.solvinix.mainapp.utils.prism.PrismGrammarLocator
import io.noties.markwon.Markwon
import io.noties.markwon.ext.latex.JLatexMathPlugin
import io.noties.markwon.ext.tables.TableAwareMovementMethod
import io.noties.markwon.ext.tables.TablePlugin
import io.noties.markwon.inlineparser.MarkwonInlineParserPlugin
import io.noties.markwon.linkify.LinkifyPlugin
import io.noties.markwon.movement.MovementMethodPlugin
import io.noties.markwon.syntax.Prism4jThemeDefault
import io.noties.markwon.syntax.SyntaxHighlightPlugin
import io.noties.prism4j.Prism4j

object MarkdownRenderer {

    /**
     * Filled by obtainMarkwon on first use and reused by every later call.
     */
    @JvmStatic
    var markwon: Markwon? = null

    @JvmStatic
    var markwonAlt: Markwon? = null

    @JvmStatic
    var instance: MarkdownRenderer? = null

    /**
     * 带 LaTeX 插件的完整 Markwon 实例（用于实际渲染）。
     * 构建失败时降级为 Basic 实例，保证正文和表格能正常显示。
     */
    @JvmStatic
    fun obtainMarkwon(context: Context): Markwon {
        // A cached fallback instance is also returned here, so a failed full build is never
        // retried.
        val existing = markwon
        if (existing != null) return existing

        // The cached renderer keeps this context, so the application context is used rather than
        // the caller's.
        val appContext = context.applicationContext
        // LaTeX size scales with density: at density 3.0 it is 45 pixels.
        val latexTextSize = appContext.resources.displayMetrics.density * 15f

        val built = try {
            buildMarkwon(appContext, latexTextSize)
        } catch (t: Throwable) {
            Log.e("MarkdownParser", "build full markwon failed, fallback", t)
            // 降级：不含 LaTeX/语法高亮，但保留表格和 linkify
            Markwon.builder(appContext)
                .usePlugin(LinkifyPlugin.create())
                .usePlugin(TablePlugin.create(appContext))
                .build()
        }

        markwon = built
        return built
    }

    @JvmStatic
    private fun buildMarkwon(context: Context, latexTextSize: Float): Markwon {
        val prism4j = Prism4j(PrismGrammarLocator())
        val syntaxTheme = Prism4jThemeDefault.create()
        val builder = Markwon.builder(context)

        builder.usePlugin(MarkdownStylePlugin())

        builder.usePlugin(LinkifyPlugin.create())

        // Table - 表格支持
        builder.usePlugin(TablePlugin.create(context))

        // 语法高亮
        builder.usePlugin(SyntaxHighlightPlugin.create(prism4j, syntaxTheme))

        // LaTeX - 数学公式
        builder.usePlugin(MarkwonInlineParserPlugin.create())
        // inlinesEnabled lets $$...$$ inside a paragraph render inline. It depends on the inline
        // parser plugin registered just above.
        builder.usePlugin(
            JLatexMathPlugin.create(latexTextSize) { latexBuilder -> latexBuilder.inlinesEnabled(true) }
        )

        // 为表格设置可点击的 MovementMethod
        builder.usePlugin(
            MovementMethodPlugin.create(TableAwareMovementMethod.wrap(LinkMovementMethod.getInstance()))
        )

        return builder.build()
    }

    /**
     * 将 \[ ... \] 与 \( ... \) 形式的公式转换为 Markwon 可识别的 $$...$$ 形式。
     */
    @JvmStatic
    fun normalizeLatex(content: String): String {
        // Empty input yields an empty string. Text containing neither \( nor \[ is returned as is,
        // without running the regexes.
        if (content.isEmpty()) return ""
        if (!content.contains("\\(") && !content.contains("\\[")) return content

        // 将 \[ ... \] 转成 $$...$$
        var result = Regex("\\\\\\[([\\s\\S]*?)\\\\\\]").replace(content) {
            "\$\$" + it.groupValues[1] + "\$\$"
        }
        // 将 \( ... \) 转成 $$...$$
        result = Regex("\\\\\\(([\\s\\S]*?)\\\\\\)").replace(result) {
            "\$\$" + it.groupValues[1] + "\$\$"
        }
        // Matching is lazy and spans newlines, so \[a\] x \(b\) becomes $$a$$ x $$b$$. Both forms
        // end up with the same delimiter.
        return result
    }

    fun render(textView: TextView, content: String, context: Context, streaming: Boolean = false) {
        val renderer = obtainMarkwon(context)
        val normalized = normalizeLatex(content)
        // Posting runs setMarkdown later on the UI thread. Posts run in order, so the content
        // posted last is what stays shown.
        textView.post { renderer.setMarkdown(textView, normalized) }
    }

}
