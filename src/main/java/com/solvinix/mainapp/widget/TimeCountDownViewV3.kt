/*
 * Shows a countdown as eight single-digit views, two each for days, hours, minutes and seconds.
 * The constructor inflates the layout and styles every digit. setTime splits a colon-separated
 * string and hands each part to setTwoDigits, which fills one pair.
 */
package com.solvinix.mainapp.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView

import com.android.base.utils.android.views.applyDigitStyle
import com.solvinix.mainapp.main.R
import kotlinx.android.synthetic.main.layout_time_countdown_v3.view.*
import util.log.loge

class TimeCountDownViewV3 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs, 0) {

    init {
        inflate(context, R.layout.layout_time_countdown_v3, this)
        tvDay1.applyDigitStyle()
        tvDay2.applyDigitStyle()
        tvHour1.applyDigitStyle()
        tvHour2.applyDigitStyle()
        tvMinute1.applyDigitStyle()
        tvMinute2.applyDigitStyle()
        tvSecond1.applyDigitStyle()
        tvSecond2.applyDigitStyle()
    }

    private fun setTwoDigits(view1: TextView, view2: TextView, time: String) {
        // A part that is not exactly two characters long is ignored and its pair keeps its
        // previous text; for example, "5" leaves the day digits unchanged.
        if (time.length == 2) {
            view1.text = time[0].toString()
            view2.text = time[1].toString()
        }
    }

    /**
     * Shows the specified time, expected as "dd:HH:mm:ss".
     * A three-character seconds part is cut to its first two characters.
     */
    fun setTime(time: String) {
        try {
            // Parts are matched by position, and a fifth or later part also falls into the seconds
            // branch, so "01:02:03:04:05" ends with seconds showing 05. With fewer parts, the
            // later pairs keep their old text.
            for ((index, t) in time.split(":").withIndex()) {
                var newTime = t
                when (index) {
                    0 -> setTwoDigits(tvDay1, tvDay2, newTime)
                    1 -> setTwoDigits(tvHour1, tvHour2, newTime)
                    2 -> setTwoDigits(tvMinute1, tvMinute2, newTime)
                    else -> {
                        // Example: "450" becomes "45". Any other length passes through unchanged
                        // and is then accepted by setTwoDigits only if it is 2.
                        if (newTime.length == 3) {
                            newTime = newTime.subSequence(0, 2).toString()
                        }
                        setTwoDigits(tvSecond1, tvSecond2, newTime)
                    }
                }
            }
        } catch (e: Exception) {
            "error: $e".loge()
        }
    }
}
