/*
 * A horizontal settings row built in code. The title comes from the app_item_title attribute of
 * the SettingItemStyle styleable and takes all spare width, while the grey value text sits at the
 * right end. setup sets the value and the click action together; setValue alone only updates the
 * text.
 */
package com.solvinix.mainapp.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.solvinix.mainapp.main.R

/**
 * One row of the chat settings: its title (app_item_title) and the chosen value; a tap runs the
 * action given to setup.
 */
class ChatSettingItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val tvTitle = TextView(context).apply { textSize = 15f }
    private val tvValue = TextView(context).apply {
        textSize = 14f
        setTextColor(Color.GRAY)
    }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        // Converts 12dp to pixels, for example 36 px at density 3, applied on all four sides.
        val padding = (resources.displayMetrics.density * 12).toInt()
        setPadding(padding, padding, padding, padding)
        context.obtainStyledAttributes(attrs, R.styleable.SettingItemStyle).also {
            tvTitle.text = it.getString(R.styleable.SettingItemStyle_app_item_title) ?: ""
            // The TypedArray must be recycled after reading; a missing attribute leaves the title
            // empty.
            it.recycle()
        }
        addView(tvTitle, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(tvValue)
    }

    fun setup(value: String, onClick: () -> Unit) {
        setValue(value)
        setOnClickListener { onClick() }
    }

    fun setValue(value: String) {
        tvValue.text = value
    }
}
