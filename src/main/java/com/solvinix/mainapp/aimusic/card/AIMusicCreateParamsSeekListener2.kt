/*
 * Drives the second parameter slider: its label shows progress divided by max_param_value times
 * ten with a percent sign and changes colour past a threshold, and releasing the slider stores
 * progress over max as a float under the item's parameter key.
 */
package com.solvinix.mainapp.aimusic.card

import android.widget.SeekBar
import android.widget.TextView
import app.util.text.TextHelper
import com.solvinix.mainapp.aimusic.data.AIMusicCreateParamsItemData
import com.solvinix.mainapp.main.R

class AIMusicCreateParamsSeekListener2(val card: AIMusicCreateParamsCard, val data: AIMusicCreateParamsItemData) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        val curr = progress / data.max_param_value * 10
        (card.findCachedViewById(R.id.tvCurProgress2) as TextView?)?.let { TextHelper.setTextConcat("${curr}", "%", it) }
        (card.findCachedViewById(R.id.tvCurProgress2) as TextView?)?.setTextColor(cn.gravity.android.AndroidUiUtils.getColorCompat(card, if (curr > 80) R.color.font_f15 else R.color.font_f17))
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {

    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        card.putParam(data.param_key, (card.findCachedViewById(R.id.seekBar2) as SeekBar).progress * 1.0f / (card.findCachedViewById(R.id.seekBar2) as SeekBar).max)
    }
}
