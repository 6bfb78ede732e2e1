/*
 * Finds block formulas first and inline ones second, and skips any match that overlaps a range
 * already drawn. That way the $ signs of a block formula are not read again as inline formulas.
 */
package com.solvinix.mainapp.aichat.markdown

import android.text.SpannableStringBuilder
import android.text.Spanned
import com.solvinix.mainapp.aichat.presentation.CenteredDrawableSpan
import ru.noties.jlatexmath.JLatexMathDrawable

/**
 * 公式渲染：把文本里的 $$...$$（块级）和 $...$（行内）公式画成图片，
 * 以 CenteredDrawableSpan 盖在原公式文字上（文字本身不变，其它样式保留）。无法解析的公式保持原样。
 */
object LatexRenderer {

    private val DISPLAY = Regex("\\$\\$([\\s\\S]+?)\\$\\$")
    /**
     * Matches a single $ not preceded by a backslash or $, followed by content with no $ or
     * newline that neither starts nor ends with a space. So "$5 and $6" yields no formula.
     */
    private val INLINE = Regex("(?<![\\\\$])\\$(?![\\s$])([^$\\n]+?)(?<!\\s)\\$(?!\\$)")

    @JvmStatic
    fun renderLatex(text: CharSequence, textSizePx: Float, textColor: Int): CharSequence {
        // When there is no $ at all, the same text object is returned.
        if (!text.contains('$')) return text
        val builder = SpannableStringBuilder(text)
        val taken = ArrayList<IntRange>()
        for (regex in listOf(DISPLAY, INLINE)) {
            for (match in regex.findAll(text)) {
                val range = match.range
                if (taken.any { it.first <= range.last && range.first <= it.last }) continue
                val drawable = runCatching {
                    JLatexMathDrawable.builder(match.groupValues[1].trim())
                        .textSize(textSizePx)
                        .color(textColor)
                        .build()
                }.getOrNull() ?: continue
                drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                // IntRange is inclusive, so the span ends at last + 1.
                builder.setSpan(CenteredDrawableSpan(drawable), range.first, range.last + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                taken.add(range)
            }
        }
        return builder
    }
}
