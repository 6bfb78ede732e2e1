/*
 * Animates four note bars in turn. Each stretch call picks the next of card1 to card4 in
 * round-robin order and stretches it by the given value around the AndroidUiUtils.dp2px(16) base size. There is no
 * throttling between calls.
 */
package com.solvinix.mainapp.aichat.presentation.voice.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import cn.gravity.android.AndroidUiUtils
import com.solvinix.mainapp.main.R

/**
 * 音符动画
 */
class JumpingNotesCard @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs, 0) {

    private var index = 0
    fun stretch(newValue: Int) {
        val newIndex = index % 4
        index++
        val card = when (newIndex) {
            0 -> findViewById<View>(R.id.card1) as StretchyCircleView
            1 -> findViewById<View>(R.id.card2) as StretchyCircleView
            2 -> findViewById<View>(R.id.card3) as StretchyCircleView
            else -> findViewById<View>(R.id.card4) as StretchyCircleView
        }
        // Example: a value of 5 makes the bar 1.5 times the base size, and any value of 10 or more
        // reaches the cap of 2 times.
        card.stretch(newValue.toFloat(), AndroidUiUtils.dp2px(16))
    }

    init {
        inflate(context, R.layout.card_jump_notes, this)
    }
}
