/*
 * Draws a filled capsule whose height jumps on stretch and then eases back. stretch sets the
 * height immediately from a stretch factor and a base size. It then posts a StretchySizeAnimator,
 * which reads currentSize, targetSize and sizeAnimator to animate from the stretched size back to
 * the base size.
 */
package com.solvinix.mainapp.aichat.presentation.voice.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import cn.gravity.android.AndroidUiUtils
import com.android.base.utils.android.views.ViewUtils
import com.blankj.utilcode.util.ColorUtils
import com.solvinix.mainapp.main.R
import common.log.Logger
import kotlin.math.roundToInt

/**
 * 音符的background样式控制
 */
class StretchyCircleView : View {
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        paint = Paint()
        paint.color = ColorUtils.getColor(R.color.font_f17)
        paint.isAntiAlias = true
    }

    private val bounds = RectF()
    private var paint: Paint
    internal var targetSize = AndroidUiUtils.dp2px(16)
    internal var currentSize = 0
    internal var sizeAnimator: ValueAnimator? = null
    /**
     * Uses the spec sizes as given regardless of their mode, so the height set by stretch is
     * applied directly.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec))
    }

    fun stretch(curStretch: Float, defaultSize: Int) {
        targetSize = defaultSize
        val dragStartOffsetInPixels = defaultSize
        // The factor is curStretch/10 + 1, capped at 2. Example: curStretch 5 with defaultSize 48
        // gives 1.5 × 48 = 72 pixels, while curStretch 15 is capped at 96.
        val dragEffect = curStretch / DRAG_DISTANCE_EFFECT + 1
        // 拉伸倍数最大为 2
        val dragDistance =
            (if (dragEffect >= 2) 2.0f else dragEffect) * dragStartOffsetInPixels
        try {
            currentSize = dragDistance.roundToInt()

            ViewUtils.setHeight(this, currentSize)
            // When curStretch is 0, the size already equals the base size, so no animation is
            // posted.
            if (currentSize != targetSize) {
                postDelayed(StretchySizeAnimator(this), SIZE_RELEASE_DELAY.toLong())
            }
        } catch (e: Exception) {
            Logger.error("error: $e")
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val measWidth = width
        val measHeight = height
        // The capsule is built from a top half-circle inside a width-sized square, a bottom
        // half-circle inside the square at the bottom, and a rectangle joining their centers. This
        // shape holds when the height is at least the width.
        bounds[0f, 0f, measWidth.toFloat()] = measWidth.toFloat()
        canvas.drawArc(bounds, 180f, 180f, true, paint)
        bounds[0f, (measHeight - measWidth).toFloat(), measWidth.toFloat()] = measHeight.toFloat()
        canvas.drawArc(bounds, 0f, 180f, true, paint)
        canvas.drawRect(
            0f,
            (measWidth / 2).toFloat(),
            measWidth.toFloat(),
            (measHeight - measWidth / 2).toFloat(),
            paint
        )
    }

    companion object {
        private const val DRAG_DISTANCE_EFFECT = 10
        private const val SIZE_RELEASE_DELAY = 20
    }
}
