/*
 * Listens to the aesthetics card's second slider. Each move shows the scaled progress in
 * tvCurProgress1 and reveals the reset button. Releasing the thumb stores the shown number in
 * ParamsStore's changed map under this slider's param_key.
 */
package com.solvinix.mainapp.aidraw.card.params

import android.widget.SeekBar
import android.widget.SeekBar.OnSeekBarChangeListener
import android.widget.TextView
import com.android.base.utils.android.views.ViewUtils
import com.solvinix.mainapp.aidraw.data.AIDrawParamsNewParamsData
import com.solvinix.mainapp.main.R

class AestheticsSeekBarListener1(
    private val card: AIDrawParamsAestheticsCard,
    private val progressScale: Float,
    private val paramData: AIDrawParamsNewParamsData
) : OnSeekBarChangeListener {

    /**
     * fromUser is not checked, so progress set from code also updates the label and shows the
     * reset button.
     */
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        val actualProgress = (paramData.min_param_value + progress * progressScale).toInt()
        card.findCachedViewById(R.id.tvCurProgress1)?.let {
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
        // The label's text becomes the value, e.g. "12" for progress 24 at scale 0.5.
        val paramValue = (card.findCachedViewById(R.id.tvCurProgress1) as TextView?)?.text.toString()
        ParamsStore.putChangedParam(paramKey, paramValue)
    }
}
