/*
 * Animates four bars in turn from a stream of values. Each accepted call stretches the next of
 * card1 to card4 in round-robin order. The stretch amount depends on how far the value is from
 * 128, applied to a base height of 80 converted by Preconditions.dpToPx.
 */
package com.solvinix.mainapp.aichat.presentation.voice.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.solvinix.mainapp.aipimg.presentation.Preconditions
import com.solvinix.mainapp.main.R
import kotlin.math.abs

class JumpingBigCard @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs, 0) {
    private var index = 0
    private var lastClickTime: Long = 0
    private var stretchInPixels: Int = Preconditions.dpToPx(this, 80)

    fun stretch(newRatio: Int) {
        val currentClickTime = System.currentTimeMillis()
        // A call that arrives less than 100 ms after the last accepted one is dropped and does not
        // advance the card index.
        if (currentClickTime - lastClickTime < 100) {
            return
        }
        lastClickTime = currentClickTime

        val newIndex = index % 4
        index++
        val card = when (newIndex) {
            0 -> findViewById<View>(R.id.card1) as StretchyCircleView
            1 -> findViewById<View>(R.id.card2) as StretchyCircleView
            2 -> findViewById<View>(R.id.card3) as StretchyCircleView
            else -> findViewById<View>(R.id.card4) as StretchyCircleView
        }
        // Example: 158 or 98 both give 3.0, which StretchyCircleView turns into 1.3 times the base
        // height.
        val curStretch = abs(newRatio - 128) * 1.0f / 10
        card.stretch(curStretch, stretchInPixels)
    }

    init {
        inflate(context, R.layout.card_jump_big, this)
    }
}
