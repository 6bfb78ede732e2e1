/*
 * Handles the fourth parameter slider, labelling progress divided by max_param_value with a
 * percent sign and, when the drag stops, saving the slider's progress over its max as a float
 * through putParam.
 */
package com.solvinix.mainapp.aimusic.card

import android.widget.SeekBar
import android.widget.TextView
import app.util.text.TextHelper
import com.solvinix.mainapp.aimusic.data.AIMusicCreateParamsItemData
import com.solvinix.mainapp.main.R

class AIMusicCreateParamsSeekListener4(val card: AIMusicCreateParamsCard, val data: AIMusicCreateParamsItemData) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        (card.findCachedViewById(R.id.tvCurProgress4) as TextView?)?.let { TextHelper.setTextConcat("${progress / data.max_param_value}", "%", it) }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {

    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        card.putParam(data.param_key, (card.findCachedViewById(R.id.seekBar4) as SeekBar).progress * 1.0f / (card.findCachedViewById(R.id.seekBar4) as SeekBar).max)
    }
}
