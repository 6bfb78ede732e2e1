/*
 * Draws one filled, anti-aliased blue circle of radius 100 in the view's center, and touch events
 * go straight to View's handling.
 */
package com.solvinix.mainapp.aichat.presentation

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

class RippleView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var radius = 100f
    private var centerX = 0f
    private var centerY = 0f

    init {
        paint.color = Color.BLUE
        paint.style = Paint.Style.FILL
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        // The center is recomputed on every draw so it follows size changes, and integer division
        // means a width of 201 gives a center of 100.
        centerX = (width / 2).toFloat()
        centerY = (height / 2).toFloat()
        // Alpha is reset to fully opaque before each draw.
        paint.alpha = 255
        canvas?.drawCircle(centerX, centerY, radius, paint)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return super.onTouchEvent(event)
    }
}
