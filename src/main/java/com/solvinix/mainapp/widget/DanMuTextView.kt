/*
 * A text view fixed to a single grey 12sp line, ellipsized at the end when the text is too long
 * and vertically centred; setDanMuText and setTip both just set its text.
 */
package com.solvinix.mainapp.widget

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

/**
 * One line of a rolling tip (a ViewFlipper page): a single, ellipsized line.
 */
class DanMuTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    init {
        maxLines = 1
        ellipsize = TextUtils.TruncateAt.END
        textSize = 12f
        gravity = Gravity.CENTER_VERTICAL
        setTextColor(Color.GRAY)
    }

    fun setDanMuText(text: CharSequence) {
        setText(text)
    }

    fun setTip(text: CharSequence) = setDanMuText(text)
}
