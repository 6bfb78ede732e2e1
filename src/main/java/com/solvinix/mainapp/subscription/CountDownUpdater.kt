/*
 * Runnable that pushes a colon-separated countdown string into the price list's
 * TimeCountDownViewV3 and, while the fragment's first-tip dialog is showing, into that dialog's
 * TimeCountDownViewV5 day, hour, minute and second fields. The StartPriceListCallback it is built
 * with supplies the fragment that owns both the view and the dialog. Each run reuses the leftTime
 * captured at construction.
 */
package com.solvinix.mainapp.subscription

import android.widget.FrameLayout
import android.widget.TextView
import com.android.base.utils.android.views.ViewUtils
import com.solvinix.mainapp.main.R
import com.solvinix.mainapp.widget.TimeCountDownViewV3
import com.solvinix.mainapp.widget.TimeCountDownViewV5
import logging.core.Logger

internal class CountDownUpdater(
    private val outer: StartPriceListCallback,
    private val leftTime: String
) : Runnable {

    override fun run() {
        // When the fragment has no view yet, the list countdown is skipped, but the dialog update
        // below still runs on its own.
        outer.fragment.view
            ?.findViewById<TimeCountDownViewV3>(R.id.countDownPriceList)
            ?.setTime(leftTime)

        // 修改弹窗内倒计时
        outer.fragment.firstTipDialog
            ?.takeIf { it.isShowing }
            ?.findViewById<TimeCountDownViewV5>(R.id.countDownPayFirst)
            ?.let { countDownView ->
                val firstTipDialog = outer.fragment.firstTipDialog ?: return@let
                // The dialog is read again so that a null dialog ends the block. Its container is
                // made visible before the digits are filled.
                ViewUtils.visible(firstTipDialog.findViewById<FrameLayout>(R.id.containerCountDownPayFirst))
                try {
                    // Segments map by position, so "01:02:03:04" sets day 01, hour 02, minute 03
                    // and second 04. Every segment past the fourth also writes the second view, so
                    // the last one wins. Fewer segments leave the remaining views unchanged.
                    leftTime.split(":").forEachIndexed { index, item ->
                        when (index) {
                            0 -> {
                                val tvDay = countDownView.findViewById<TextView>(R.id.tvDay)
                                tvDay.text = item
                            }

                            1 -> {
                                val tvHour = countDownView.findViewById<TextView>(R.id.tvHour)
                                tvHour.text = item
                            }

                            2 -> {
                                val tvMinute = countDownView.findViewById<TextView>(R.id.tvMinute)
                                tvMinute.text = item
                            }

                            else -> {
                                // A three-character seconds segment keeps only its first two
                                // characters, so "045" shows "04". Other lengths are shown as they
                                // are.
                                if (item.length != 3) {
                                    val tvSecond = countDownView.findViewById<TextView>(R.id.tvSecond)
                                    tvSecond.text = item
                                } else {
                                    val tvSecond = countDownView.findViewById<TextView>(R.id.tvSecond)
                                    tvSecond.text = item.subSequence(0, 2)
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Any exception in the loop is logged and swallowed, and segments written
                    // before it stay on screen.
                    Logger.error("error: $e")
                }
            }
    }
}
