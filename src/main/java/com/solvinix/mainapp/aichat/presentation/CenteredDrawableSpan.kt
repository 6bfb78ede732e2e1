/*
 * Draws an inline drawable centred vertically on the text line rather than resting it on the
 * baseline. getSize grows the line's font metrics when the drawable is taller than the font. draw
 * then shifts the canvas so the drawable's middle meets the middle of the text. Both methods take
 * the size from the drawable's bounds, so those bounds must be set before the span is laid out.
 */
package com.solvinix.mainapp.aichat.presentation

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

class CenteredDrawableSpan(
    private val drawable: Drawable
) : ImageSpan(drawable) {
    override fun getDrawable(): Drawable {
        return drawable
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        val d: Drawable = this.drawable
        val rect: Rect = d.bounds
        if (fm != null) {
            val fmPaint: Paint.FontMetricsInt = paint.fontMetricsInt
            val fontHeight: Int =
                fmPaint.descent - fmPaint.ascent
            val drHeight: Int = rect.height()
            // Only a taller drawable changes the metrics; e.g. a 40px drawable over a 30px font
            // adds 5px above the ascent and 5px below the descent, and an odd difference loses 1px
            // to integer division.
            if (drHeight > fontHeight) {
                val halfHeight: Int = (drHeight - fontHeight) / 2
                fm.ascent = fmPaint.ascent - halfHeight
                fm.top = fm.ascent
                fm.descent = fmPaint.descent + halfHeight
                fm.bottom = fm.descent
            }
        }
        // The reported width is bounds.right, which equals the drawable's width only when its
        // bounds start at 0.
        return rect.right
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        val drawableCenterSpan: Drawable = drawable
        // 获取文本基线位置
        val fmPaint: Paint.FontMetricsInt = paint.getFontMetricsInt()
        // Midpoint of ascent and descent around baseline y; e.g. y=100, ascent=-28, descent=8
        // gives 90.
        val textCenterY: Int =
            (y + fmPaint.descent + y + fmPaint.ascent) / 2
        // 计算图片居中位置
        val imageHeight: Int = drawableCenterSpan.bounds.bottom
        // Uses bounds.bottom as the height; continuing the example, a 20px drawable gets its top
        // at 80.
        val translateY: Int = textCenterY - imageHeight / 2
        // 应用位移并绘制图片
        canvas.save()
        canvas.translate(x, translateY.toFloat())
        drawableCenterSpan.draw(canvas)
        canvas.restore()
    }
}
