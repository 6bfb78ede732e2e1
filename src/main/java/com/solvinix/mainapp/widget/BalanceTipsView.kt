package com.solvinix.mainapp.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

/**
 * The remaining-uses line under a create form. Without remaining uses it also offers "去开通"; a tap
 * hands the click type given to setClickListener to the callback (2 = open the subscription).
 */
class BalanceTipsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val tvTips = TextView(context).apply {
        textSize = 12f
        setTextColor(Color.GRAY)
    }
    private val tvAction = TextView(context).apply {
        text = " 去开通 >"
        textSize = 12f
        setTextColor(Color.rgb(0x23, 0xB0, 0x8D))
    }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        addView(tvTips)
        addView(tvAction)
    }

    /**
     * hasRemain false marks the not-subscribed tip, which shows the action text.
     */
    fun setTips(tips: CharSequence, hasRemain: Boolean) {
        tvTips.text = tips
        tvAction.visibility = if (hasRemain) GONE else VISIBLE
    }

    fun setClickListener(type: Int = 1, callback: (Int) -> Unit) {
        setOnClickListener { callback(type) }
    }
}
