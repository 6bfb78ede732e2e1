package com.solvinix.mainapp.bindPhone.util

import android.os.CountDownTimer
import android.widget.TextView

/**
 * The "get code" countdown: while it runs the view shows the seconds left and takes no clicks;
 * when it ends the view reads "重新获取" and can be tapped again.
 */
class CountDownTimerUtils(
    private val textView: TextView,
    millisInFuture: Long,
    countDownInterval: Long
) : CountDownTimer(millisInFuture, countDownInterval) {

    /** True while no countdown runs, so a new one may start. */
    var isClick = true
        private set

    override fun onTick(millisUntilFinished: Long) {
        isClick = false
        textView.isClickable = false
        textView.text = "${(millisUntilFinished + 999) / 1000}s后重新获取"
    }

    override fun onFinish() {
        isClick = true
        textView.isClickable = true
        textView.text = "重新获取"
    }
}
