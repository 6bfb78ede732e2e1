package com.app.base.widget.mosaic

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * Shows a picture (fitted into the view) and lets the finger paint strokes over it, e.g. to mark
 * the parts to draw again. Strokes are kept in the picture's own pixels, can be undone one by one,
 * and the listener hears the stroke count after each change. [paintedBitmap] gives the picture with the
 * strokes painted in, at its full size.
 */
class DrawingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    fun interface OnCountChangedListener {
        fun onCountChanged(count: Int)
    }

    private class Stroke(val path: Path, val color: Int, val width: Float)

    private var bitmap: Bitmap? = null
    private val strokes = ArrayList<Stroke>()
    private var current: Stroke? = null
    private var paintColor = Color.WHITE
    private var brushSize = 40f
    private var listener: OnCountChangedListener? = null
    private val toView = Matrix()
    private val toBitmap = Matrix()
    private val point = FloatArray(2)
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
    }
    private val bitmapPaint = Paint(Paint.FILTER_BITMAP_FLAG)

    fun setBitmap(bitmap: Bitmap) {
        this.bitmap = bitmap
        updateMatrix()
        invalidate()
    }

    fun setPaintColor(color: Int) {
        paintColor = color
    }

    /** The brush width in the picture's pixels. */
    fun setBrushSize(size: Float) {
        brushSize = size
    }

    fun setOnCountChangedListener(listener: OnCountChangedListener?) {
        this.listener = listener
    }

    /** Removes every stroke. */
    fun reset() {
        current = null
        strokes.clear()
        invalidate()
        listener?.onCountChanged(0)
    }

    /** Removes the last stroke. */
    fun undo() {
        if (strokes.isEmpty()) return
        strokes.removeAt(strokes.size - 1)
        invalidate()
        listener?.onCountChanged(strokes.size)
    }

    /** Ends a stroke still being drawn, so it counts and is kept. */
    fun finishDrawing() {
        val stroke = current ?: return
        current = null
        strokes.add(stroke)
        listener?.onCountChanged(strokes.size)
    }

    /** The picture with the strokes painted in, at the picture's size. */
    fun paintedBitmap(): Bitmap {
        val source = bitmap ?: return Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
        val result = source.copy(Bitmap.Config.ARGB_8888, true)
        val canvas = Canvas(result)
        for (stroke in strokes) drawStroke(canvas, stroke)
        return result
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateMatrix()
    }

    private fun updateMatrix() {
        val source = bitmap ?: return
        toView.setRectToRect(
            RectF(0f, 0f, source.width.toFloat(), source.height.toFloat()),
            RectF(0f, 0f, width.toFloat(), height.toFloat()),
            Matrix.ScaleToFit.CENTER
        )
        toView.invert(toBitmap)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val source = bitmap ?: return
        canvas.save()
        canvas.concat(toView)
        canvas.drawBitmap(source, 0f, 0f, bitmapPaint)
        for (stroke in strokes) drawStroke(canvas, stroke)
        current?.let { drawStroke(canvas, it) }
        canvas.restore()
    }

    private fun drawStroke(canvas: Canvas, stroke: Stroke) {
        strokePaint.color = stroke.color
        strokePaint.strokeWidth = stroke.width
        canvas.drawPath(stroke.path, strokePaint)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (bitmap == null) return false
        point[0] = event.x
        point[1] = event.y
        toBitmap.mapPoints(point)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                current = Stroke(Path().apply { moveTo(point[0], point[1]) }, paintColor, brushSize)
            }
            MotionEvent.ACTION_MOVE -> current?.path?.lineTo(point[0], point[1])
            MotionEvent.ACTION_UP -> {
                current?.path?.lineTo(point[0], point[1])
                finishDrawing()
            }
            MotionEvent.ACTION_CANCEL -> current = null
        }
        invalidate()
        return true
    }
}
