/*
 * Shows one parameter chip with an optional light style. setData stores the text, shows it, wires
 * a tap to the caller's callback and may restyle the chip. getTextWidth predicts the chip's pixel
 * width from the stored text, so its result matches the text from the latest setData call.
 */
package com.solvinix.mainapp.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import cn.gravity.android.AndroidUiUtils
import com.android.base.utils.android.views.ViewUtils
import com.solvinix.mainapp.aipimg.presentation.Preconditions
import com.solvinix.mainapp.main.R
import kotlinx.android.synthetic.main.item_param.view.*

class ParamView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {
    private var text: String = ""

    init {
        View.inflate(context, R.layout.item_param, this)
    }

    // Text width from the label's paint plus 20dp in pixels. Before setData this is just the 20dp.
    fun getTextWidth(): Int {
        val textPaint = tvKeyWord.paint
        return (textPaint.measureText(text) +
                Preconditions.dpToPx(this, 20)).toInt()
    }

    fun setData(text: String, isLight: Boolean, onClick: (s: String) -> Unit) {
        this@ParamView.text = text
        tvKeyWord.text = text
        ViewUtils.setClickAction(tvKeyWord) {
            onClick(text)
        }
        // The style is changed only when isLight is true. A later call with false keeps whatever
        // style is already in place.
        if (isLight) {
            tvKeyWord.setBackgroundResource(R.drawable.bg_border_round_4_gray)
            tvKeyWord.setTextColor(AndroidUiUtils.getColorCompat(this, R.color.font_f17))
        }
    }
}
