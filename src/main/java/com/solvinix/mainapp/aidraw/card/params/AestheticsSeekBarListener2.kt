/*
 * Listens to the aesthetics card's third slider. Each move shows the scaled progress in
 * tvCurProgress2 and reveals the reset button. Releasing the thumb stores the shown number in
 * ParamsStore's changed map under this slider's param_key.
 */
package com.solvinix.mainapp.aidraw.card.params

import android.widget.SeekBar
import android.widget.SeekBar.OnSeekBarChangeListener
import android.widget.TextView
import com.android.base.utils.android.views.ViewUtils
import com.solvinix.mainapp.aidraw.data.AIDrawParamsNewParamsData
import com.solvinix.mainapp.main.R

class AestheticsSeekBarListener2(
    private val card: AIDrawParamsAestheticsCard,
    private val progressScale: Float,
    private val paramData: AIDrawParamsNewParamsData
) : OnSeekBarChangeListener {

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // Truncation toward zero: progress 5 with scale 1.5 gives 7.5, shown as 7.
        val actualProgress = (paramData.min_param_value + progress * progressScale).toInt()
        card.findCachedViewById(R.id.tvCurProgress2)?.let {
            (it as TextView).text = actualProgress.toString()
        }
        card.findCachedViewById(R.id.btnReSet)?.let {
            it as TextView
            ViewUtils.visible(it)
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        val paramKey = paramData.param_key
        // Reads the label, not the slider, so the stored value is the truncated number.
        val paramValue = (card.findCachedViewById(R.id.tvCurProgress2) as TextView?)?.text.toString()
        ParamsStore.putChangedParam(paramKey, paramValue)
    }
}
