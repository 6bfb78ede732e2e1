package com.app.base.widget.dashed

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** A TextView with a dashed line under each line of its text, in the text colour. */
class DashedUnderlineTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private val density = resources.displayMetrics.density
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = density
        pathEffect = DashPathEffect(floatArrayOf(3 * density, 2 * density), 0f)
    }
    private val path = Path()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val layout = layout ?: return
        linePaint.color = currentTextColor
        path.reset()
        for (line in 0 until layout.lineCount) {
            val y = totalPaddingTop + layout.getLineBottom(line) - density
            path.moveTo(compoundPaddingLeft + layout.getLineLeft(line), y)
            path.lineTo(compoundPaddingLeft + layout.getLineRight(line), y)
        }
        canvas.drawPath(path, linePaint)
    }
}
