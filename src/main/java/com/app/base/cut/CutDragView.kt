/*
 * Lets the user drag a left handle along a track toward a fixed right handle, turns its offset
 * into a position within a total and reports it through SeekListener. setRange must run first:
 * after layout it derives the pixels-per-unit scale, places both handles and sizes the middle bar.
 * Each drag step clamps the handle, recomputes the position and re-lays out the bar, which reports
 * onSeek with finished false; lifting or cancelling the touch reports finished true.
 */
package com.app.base.cut

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import com.android.base.utils.android.views.ViewUtils
import com.app.base.R
import util.log.Logger
import kotlin.math.roundToInt
import kotlin.math.roundToLong

class CutDragView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs, 0) {

    private val leftHandle: View
    private val rightHandle: View
    private val midProgressBar: View

    /**
     * Zero until setRange runs; once positive, later setRange calls are ignored.
     */
    private var totalDuration: Long = 0
    private var currentPosition: Long = 0
    /**
     * Pixels of track per unit of duration; stays 0 until the block posted by setRange runs.
     */
    private var pixelsPerUnit = 0f
    /**
     * Left limit for the left handle, the start position converted to pixels, so the handle can't
     * be dragged before it.
     */
    private var minOffset = 0f

    init {
        LayoutInflater.from(context).inflate(R.layout.view_cut_drag, this, true)

        leftHandle = findViewById(R.id.ivHandleLeft)
        rightHandle = findViewById(R.id.ivHandleRight)
        midProgressBar = findViewById(R.id.midProgressbar)

        // Only the left handle is draggable; the right handle stays where setRange puts it.
        leftHandle.setOnTouchListener(TouchHandler(true))

        ViewUtils.onClick(findViewById<View>(R.id.ivOneKeyRight)) {
            notifyPositionChanged()
        }
    }

    private fun getLeftHandleWidth() = leftHandle.width.toFloat()

    // Stretches the progress bar from the middle of the left handle to the right handle.
    private fun layoutMidProgress() {
        try {
            val left = leftHandle.translationX + getLeftHandleWidth() / 2
            val right = rightHandle.translationX
            midProgressBar.x = left
            val params = midProgressBar.layoutParams
            // Bar width is the gap from the left handle's centre to the right handle's left edge,
            // e.g. left at 100 with a 40 px handle and right at 500 gives x 120 and width 380.
            params.width = (right - left).roundToInt()
            midProgressBar.layoutParams = params
            midProgressBar.requestLayout()
            listener?.onSeek(currentPosition, totalDuration, false)
        } catch (e: Exception) {
            Logger.error("error: $e")
        }
    }

    private inner class TouchHandler(leftHandle: Boolean) : OnTouchListener {
        private var lastRawX = 0f

        @SuppressLint("ClickableViewAccessibility")
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // Stops the parent from intercepting the following moves, such as a scroll,
                    // for the rest of the gesture.
                    parent.requestDisallowInterceptTouchEvent(true)
                    lastRawX = event.rawX
                }

                MotionEvent.ACTION_MOVE -> {
                    // Uses the raw-X delta since the previous event, so the handle follows the
                    // finger whatever its own translation is.
                    val du = event.rawX - lastRawX
                    lastRawX = event.rawX
                    dragLeftHandle(du)
                    layoutMidProgress()
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    parent.requestDisallowInterceptTouchEvent(false)
                    listener?.onSeek(currentPosition, totalDuration, true)
                }
            }
            // Consuming every event, DOWN included, keeps MOVE and UP arriving at this listener.
            return true
        }
    }

    private fun dragLeftHandle(du: Float) {
        try {
            val min = minOffset
            // The handle may slide up to touching the right handle, no further.
            val max = rightHandle.translationX - getLeftHandleWidth()
            val offset = (leftHandle.translationX + du).coerceIn(min, max)
            leftHandle.translationX = offset
            // E.g. offset 300 at 1 px per unit gives position 300.
            currentPosition = (offset / pixelsPerUnit).roundToLong()
        } catch (e: Exception) {
            Logger.error("error: $e")
        }
    }

    fun setListener(listener: SeekListener?) {
        this.listener = listener
    }

    fun setRange(total: Long, pos: Long) {
        // Only the first call with a positive total takes effect.
        if (this.totalDuration > 0) return
        currentPosition = pos
        totalDuration = total
        // Deferred until after layout so the view width and handle widths are measured.
        post {
            // Track length without both handles, e.g. 1000 - (50 + 50) = 900; with total 900 that
            // is 1 px per unit, and pos 300 gives minOffset 300.
            val unit = width - (getLeftHandleWidth() + getRightHandleWidth())
            pixelsPerUnit = unit / total
            minOffset = pixelsPerUnit * pos
            leftHandle.translationX = minOffset
            // Puts the right handle flush with the view's right edge.
            rightHandle.translationX = width.toFloat() - rightHandle.width
            layoutMidProgress()
        }
    }

    private fun getRightHandleWidth() = rightHandle.width.toFloat()

    interface SeekListener {
        fun onSeek(pos: Long, total: Long, finished: Boolean)
    }

    // Moves the left handle up against the right handle.
    private fun notifyPositionChanged() {
        // No position can be derived until setRange's posted block has set pixelsPerUnit.
        if (pixelsPerUnit == 0f) return
        val right = rightHandle.translationX
        val left = right - getLeftHandleWidth()

        leftHandle.translationX = left
        currentPosition = (left / pixelsPerUnit).roundToLong()

        layoutMidProgress()
        listener?.onSeek(currentPosition, totalDuration, false)
    }

    /**
     * Receives onSeek calls; while null, reports are dropped.
     */
    private var listener: SeekListener? = null
}
