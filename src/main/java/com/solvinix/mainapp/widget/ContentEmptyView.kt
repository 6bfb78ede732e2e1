/*
 * A vertical, centred placeholder holding one grey text line, with 40dp of padding above and
 * below. setEmptyText and setHint both replace the text, which starts as a no-data message.
 */
package com.solvinix.mainapp.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

/**
 * Placeholder shown in place of an empty list: one centred line of text.
 */
class ContentEmptyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val tvEmpty = TextView(context).apply {
        text = "暂无数据"
        textSize = 14f
        setTextColor(Color.GRAY)
        gravity = Gravity.CENTER
    }

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        // Converts 40dp to pixels, for example 120 px at density 3.
        val padding = (resources.displayMetrics.density * 40).toInt()
        setPadding(0, padding, 0, padding)
        addView(tvEmpty, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    fun setEmptyText(text: CharSequence) {
        tvEmpty.text = text
    }

    fun setHint(text: CharSequence) = setEmptyText(text)
}
