/*
 * Shows one keyword chip, set through setData. A tap hands the keyword back to the caller's
 * callback. getTextWidth estimates the chip's pixel width so callers can lay chips out before
 * measuring.
 */
package com.solvinix.mainapp.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.android.base.utils.android.views.ViewUtils
import com.solvinix.mainapp.aipimg.presentation.Preconditions
import com.solvinix.mainapp.main.R
import kotlinx.android.synthetic.main.item_key_word.view.*

class KeyWordView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {
    private var text: String = ""

    init {
        View.inflate(context, R.layout.item_key_word, this)
    }

    // Adds the text width measured with the label's own paint to 24dp and 12dp converted to
    // pixels. Before setData the text is empty, so only the fixed extra is returned.
    fun getTextWidth(): Int {
        val textPaint = tvKeyWord.paint
        return (textPaint.measureText(text) +
                Preconditions.dpToPx(this, 24) +
                Preconditions.dpToPx(this, 12)).toInt()
    }

    fun setData(text: String, onClick: (s: String) -> Unit) {
        this@KeyWordView.text = text
        tvKeyWord.text = text
        ViewUtils.setClickAction(tvKeyWord) {
            onClick(text)
        }
    }
}
