/*
 * Inflates the v2 countdown layout, with two digit views each for hours, minutes and seconds, and
 * applies applyDigitStyle to all six. It offers no method for setting the time.
 */
package com.solvinix.mainapp.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

import com.android.base.utils.android.views.applyDigitStyle
import com.solvinix.mainapp.main.R
import kotlinx.android.synthetic.main.layout_time_countdown_v2.view.*

class TimeCountDownViewV2 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs, 0) {

    init {
        inflate(context, R.layout.layout_time_countdown_v2, this)
        // Styling has to come after inflate, because the synthetic accessors only find these
        // children once the layout is attached to this view.
        tvHour1.applyDigitStyle()
        tvHour2.applyDigitStyle()
        tvMinute1.applyDigitStyle()
        tvMinute2.applyDigitStyle()
        tvSecond1.applyDigitStyle()
        tvSecond2.applyDigitStyle()
    }
}
