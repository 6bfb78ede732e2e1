/*
 * Handles the third parameter slider: each progress change rewrites its percent label from
 * progress, max_param_value and a factor of ten, and the end of a drag saves progress divided by
 * max as a float through putParam.
 */
package com.solvinix.mainapp.aimusic.card

import android.widget.SeekBar
import android.widget.TextView
import app.util.text.TextHelper
import com.solvinix.mainapp.aimusic.data.AIMusicCreateParamsItemData
import com.solvinix.mainapp.main.R

class AIMusicCreateParamsSeekListener3(val card: AIMusicCreateParamsCard, val data: AIMusicCreateParamsItemData) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        (card.findCachedViewById(R.id.tvCurProgress3) as TextView?)?.let { TextHelper.setTextConcat("${progress / data.max_param_value * 10}", "%", it) }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {

    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        // For example, progress 50 with max 200 stores 0.25f.
        card.putParam(data.param_key, (card.findCachedViewById(R.id.seekBar3) as SeekBar).progress * 1.0f / (card.findCachedViewById(R.id.seekBar3) as SeekBar).max)
    }
}
