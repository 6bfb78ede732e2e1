package com.app.base.widget.recyclerview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/**
 * A RecyclerView placed inside another scrolling list: while the finger moves along this list's
 * own direction the parent may not take the gesture; a move across it goes to the nearest list
 * that scrolls across.
 */
class NestRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private var downX = 0f
    private var downY = 0f

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
                parent?.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = abs(ev.x - downX)
                val dy = abs(ev.y - downY)
                val horizontal = (layoutManager as? LinearLayoutManager)?.orientation == HORIZONTAL
                val alongList = if (horizontal) dx >= dy else dy >= dx
                parent?.requestDisallowInterceptTouchEvent(alongList)
                // The release above reaches every ancestor: those above the nearest list that scrolls across are held
                // again, so that list takes the move, and no list or pager above it.
                if (!alongList) generateSequence(parent) { it.parent }.firstOrNull {
                    (it as? RecyclerView)?.layoutManager?.run { if (horizontal) canScrollVertically() else canScrollHorizontally() } == true
                }?.parent?.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> parent?.requestDisallowInterceptTouchEvent(false)
        }
        return super.dispatchTouchEvent(ev)
    }
}
