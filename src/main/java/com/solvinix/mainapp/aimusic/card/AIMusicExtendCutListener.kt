/*
 * Whenever the cut drag view reports a seek, writes the position divided by 1000, formatted as
 * time, into the extend card's time label.
 */
package com.solvinix.mainapp.aimusic.card

import android.widget.TextView
import com.app.base.cut.CutDragView
import com.app.base.utils.TimeFormatUtils
import com.solvinix.mainapp.main.R

class AIMusicExtendCutListener(val card: AIMusicExtendCard) : CutDragView.SeekListener {
    override fun onSeek(position: Long, duration: Long, fromUser: Boolean) {
        card.findView<TextView>(R.id.tvMusicExtendTime)!!.setText(TimeFormatUtils.format(position / 1000))
    }
}
