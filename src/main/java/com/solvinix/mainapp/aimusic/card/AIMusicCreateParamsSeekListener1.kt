/*
 * Updates a percentage label while the first parameter slider moves and, when the drag ends,
 * stores the slider's position as a fraction under the item's parameter key on the card.
 */
package com.solvinix.mainapp.aimusic.card

import android.widget.SeekBar
import android.widget.TextView
import app.util.text.TextHelper
import com.solvinix.mainapp.aimusic.data.AIMusicCreateParamsItemData
import com.solvinix.mainapp.main.R

class AIMusicCreateParamsSeekListener1(val card: AIMusicCreateParamsCard, val data: AIMusicCreateParamsItemData) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        (card.findCachedViewById(R.id.tvCurProgress1) as TextView?)?.let { TextHelper.setTextConcat("${progress / data.max_param_value * 10}", "%", it) }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {

    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        // The value comes from the card's seekBar1 view, not the callback argument, and the 1.0f
        // makes the division floating point, so progress 30 of max 100 stores 0.3f.
        card.putParam(data.param_key, (card.findCachedViewById(R.id.seekBar1) as SeekBar).progress * 1.0f / (card.findCachedViewById(R.id.seekBar1) as SeekBar).max)
    }
}
