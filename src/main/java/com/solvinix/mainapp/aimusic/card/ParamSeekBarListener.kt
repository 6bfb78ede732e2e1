/*
 * Watches a parameter SeekBar on the params card, updating the percent label while it is dragged
 * and saving the value when the touch ends.
 */
package com.solvinix.mainapp.aimusic.card

import android.widget.SeekBar
import android.widget.TextView

import com.solvinix.mainapp.aimusic.data.AIMusicCreateParamsItemData
import com.solvinix.mainapp.main.R

class ParamSeekBarListener internal constructor(
    private val card: AIMusicCreateParamsCard,
    private val paramItem: AIMusicCreateParamsItemData
) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        val progressText = card.findCachedViewById<TextView>(R.id.tvCurProgress0)
        // The division by max_param_value happens before the multiplication by 10.
        progressText?.text = (progress / paramItem.max_param_value * 10).toString() + "%"
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        val param = paramItem.param_key
        // The saved value is progress over max, so 30 of 100 gives 0.3; both views are found by
        // fixed ids, not per parameter.
        val value = (card.findCachedViewById<SeekBar>(R.id.seekBar0).progress * 1.0f) / card.findCachedViewById<SeekBar>(R.id.seekBar0).max
        card.putParam(
            param, value
        )
    }
}
