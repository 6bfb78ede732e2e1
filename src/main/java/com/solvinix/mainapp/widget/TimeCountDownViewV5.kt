/*
 * A LinearLayout that only inflates the fifth countdown layout into itself and adds no logic of
 * its own.
 */
package com.solvinix.mainapp.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

import com.solvinix.mainapp.main.R

class TimeCountDownViewV5 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs, 0) {

    init {
        inflate(context, R.layout.layout_time_countdown5, this)
    }

}
