/*
 * Listens to the aesthetics card's fourth slider. Each move shows the scaled progress in
 * tvCurProgress3 and reveals the reset button. Releasing the thumb stores the shown number in
 * ParamsStore's changed map under this slider's param_key.
 */
package com.solvinix.mainapp.aidraw.card.params

import android.widget.SeekBar
import android.widget.SeekBar.OnSeekBarChangeListener
import android.widget.TextView
import com.android.base.utils.android.views.ViewUtils
import com.solvinix.mainapp.aidraw.data.AIDrawParamsNewParamsData
import com.solvinix.mainapp.main.R

class AestheticsSeekBarListener3(
    private val card: AIDrawParamsAestheticsCard,
    private val progressScale: Float,
    private val paramData: AIDrawParamsNewParamsData
) : OnSeekBarChangeListener {

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // Truncation toward zero: progress 3 with scale 0.4 gives 1.2, shown as 1.
        val actualProgress = (paramData.min_param_value + progress * progressScale).toInt()
        card.findCachedViewById(R.id.tvCurProgress3)?.let {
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
        // A later release under the same param_key replaces the earlier value in the changed map.
        val paramValue = (card.findCachedViewById(R.id.tvCurProgress3) as TextView?)?.text.toString()
        ParamsStore.putChangedParam(paramKey, paramValue)
    }
}
