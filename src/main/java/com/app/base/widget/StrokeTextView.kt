package com.app.base.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** A TextView whose letters have a white outline drawn around them. */
class StrokeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private val strokeWidth = 2 * resources.displayMetrics.density
    private val strokeColor = Color.WHITE

    override fun onDraw(canvas: Canvas) {
        val layout = layout
        if (layout != null) {
            // The outline is the text drawn with a thick stroke first; the normal text goes on top.
            val textColor = paint.color
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = strokeWidth
            paint.color = strokeColor
            canvas.save()
            canvas.translate(compoundPaddingLeft.toFloat(), totalPaddingTop.toFloat())
            layout.draw(canvas)
            canvas.restore()
            paint.style = Paint.Style.FILL
            paint.color = textColor
        }
        super.onDraw(canvas)
    }
}
