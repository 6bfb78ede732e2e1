/*
 * Shows up to five numeric drawing parameters from one group, each as a row with a title, a
 * current-value label and a seek bar. bindData sets the group title and hands the group to
 * bindParams. bindParams matches each parameter by its position to a fixed set of numbered views
 * and sets up that row. bindResetButton makes the reset button run bindParams again on the data it
 * was given, hide itself and call ParamsStore.clearChangedParams. Parameters after the fifth are
 * never shown.
 */
package com.solvinix.mainapp.aidraw.card.params

import android.view.View
import android.content.Context
import android.util.AttributeSet
import android.widget.SeekBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.app.base.card.BaseCard
import com.app.base.widget.dashed.DashedUnderlineTextView
import com.android.base.utils.android.views.gone
import com.android.base.utils.android.views.onClick
import com.android.base.utils.android.views.visible
import com.solvinix.mainapp.aidraw.data.AIDrawParamsNewGroupData
import com.solvinix.mainapp.data.showIntroduceDialog
import com.solvinix.mainapp.main.R
import util.log.Logger

class AIDrawParamsAestheticsCard @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : BaseCard(context, attrs, 0) {

    init {
        // Passing this as the root attaches the layout's children to the card, so the later
        // findViewById calls on the card find them.
        inflate(context, R.layout.card_params_aesthetics, this)
    }

    /**
     * A null params list does nothing. The match is by list position only: indexes above 4 fall
     * through the when and are dropped. Containers are only ever made visible here, so rows with
     * no parameter keep the visibility they have in the layout.
     */
    private fun bindParams(seekBarData: AIDrawParamsNewGroupData) {
        seekBarData.params?.forEachIndexed { index, seekBarChild ->
            when (index) {
                0 -> {
                    findViewById<ConstraintLayout>(R.id.container0).visible()
                    findViewById<DashedUnderlineTextView>(R.id.tvTitle0).run {
                        text = seekBarChild.param_name
                        onClick {
                            showIntroduceDialog(context) {
                                // The dialog title is the parameter name followed by its key in
                                // full-width parentheses. The message is the parameter
                                // description.
                                title = "${seekBarChild.param_name}\uff08${seekBarChild.param_key}\uff09"
                                message = seekBarChild.param_desc
                            }
                        }
                    }
                    // The label shows the default value as given. It is not derived from the seek
                    // bar position.
                    findViewById<TextView>(R.id.tvCurProgress0).text = seekBarChild.default_param_value.toString()

                    // value range covered by one seek bar step
                    val segSize0 = (seekBarChild.max_param_value - seekBarChild.min_param_value) * 1.0f / seekBarChild.segment
                    // Example: min 0, max 10, segment 20 gives a step of 0.5; a default of 3 gives
                    // progress 3 / 0.5 = 6. toInt truncates, so a default between steps rounds
                    // down.
                    findViewById<SeekBar?>(R.id.seekBar0)?.run {
                        // max is set before progress because SeekBar clamps progress to the
                        // current max. If the order were reversed, a large default could be cut
                        // off by the old max.
                        max = seekBarChild.segment
                        progress = ((seekBarChild.default_param_value - seekBarChild.min_param_value) / segSize0).toInt()
                    }
                    // Each row gets its own listener class, built with this card, the step size
                    // and the parameter.
                    findViewById<SeekBar>(R.id.seekBar0).setOnSeekBarChangeListener(AestheticsSeekBarListener0(this, segSize0, seekBarChild))
                }
                // Rows 1 to 4 repeat the same steps on their own numbered views and listener
                // classes.
                1 -> {
                    findViewById<ConstraintLayout>(R.id.container1).visible()
                    findViewById<DashedUnderlineTextView>(R.id.tvTitle1).run {
                        text = seekBarChild.param_name
                        onClick {
                            showIntroduceDialog(context) {
                                title = "${seekBarChild.param_name}\uff08${seekBarChild.param_key}\uff09"
                                message = seekBarChild.param_desc
                            }
                        }
                    }
                    findViewById<TextView>(R.id.tvCurProgress1).text = seekBarChild.default_param_value.toString()

                    val segSize = (seekBarChild.max_param_value - seekBarChild.min_param_value) * 1.0f / seekBarChild.segment
                    findViewById<SeekBar?>(R.id.seekBar1)?.run {
                        max = seekBarChild.segment
                        progress = ((seekBarChild.default_param_value - seekBarChild.min_param_value) / segSize).toInt()
                    }
                    findViewById<SeekBar?>(R.id.seekBar1)?.setOnSeekBarChangeListener(AestheticsSeekBarListener1(this, segSize, seekBarChild))
                }
                2 -> {
                    findViewById<ConstraintLayout>(R.id.container2).visible()
                    findViewById<DashedUnderlineTextView>(R.id.tvTitle2).run {
                        text = seekBarChild.param_name
                        onClick {
                            showIntroduceDialog(context) {
                                title = "${seekBarChild.param_name}\uff08${seekBarChild.param_key}\uff09"
                                message = seekBarChild.param_desc
                            }
                        }
                    }
                    findViewById<TextView>(R.id.tvCurProgress2).text = seekBarChild.default_param_value.toString()

                    val segSize = (seekBarChild.max_param_value - seekBarChild.min_param_value) * 1.0f / seekBarChild.segment
                    findViewById<SeekBar?>(R.id.seekBar2)?.run {
                        max = seekBarChild.segment
                        progress = ((seekBarChild.default_param_value - seekBarChild.min_param_value) / segSize).toInt()
                    }
                    findViewById<SeekBar?>(R.id.seekBar2)?.setOnSeekBarChangeListener(AestheticsSeekBarListener2(this, segSize, seekBarChild))
                }
                3 -> {
                    findViewById<ConstraintLayout>(R.id.container3).visible()
                    findViewById<DashedUnderlineTextView>(R.id.tvTitle3).run {
                        text = seekBarChild.param_name
                        onClick {
                            showIntroduceDialog(context) {
                                title = "${seekBarChild.param_name}\uff08${seekBarChild.param_key}\uff09"
                                message = seekBarChild.param_desc
                            }
                        }
                    }
                    findViewById<TextView>(R.id.tvCurProgress3).text = seekBarChild.default_param_value.toString()

                    val segSize = (seekBarChild.max_param_value - seekBarChild.min_param_value) * 1.0f / seekBarChild.segment
                    findViewById<SeekBar?>(R.id.seekBar3)?.run {
                        max = seekBarChild.segment
                        progress = ((seekBarChild.default_param_value - seekBarChild.min_param_value) / segSize).toInt()
                    }
                    findViewById<SeekBar?>(R.id.seekBar3)?.setOnSeekBarChangeListener(AestheticsSeekBarListener3(this, segSize, seekBarChild))
                }
                4 -> {
                    findViewById<ConstraintLayout>(R.id.container4).visible()
                    findViewById<DashedUnderlineTextView>(R.id.tvTitle4).run {
                        text = seekBarChild.param_name
                        onClick {
                            showIntroduceDialog(context) {
                                title = "${seekBarChild.param_name}\uff08${seekBarChild.param_key}\uff09"
                                message = seekBarChild.param_desc
                            }
                        }
                    }
                    findViewById<TextView>(R.id.tvCurProgress4).text = seekBarChild.default_param_value.toString()

                    val segSize = (seekBarChild.max_param_value - seekBarChild.min_param_value) * 1.0f / seekBarChild.segment
                    findViewById<SeekBar?>(R.id.seekBar4)?.run {
                        max = seekBarChild.segment
                        progress = ((seekBarChild.default_param_value - seekBarChild.min_param_value) / segSize).toInt()
                    }
                    findViewById<SeekBar?>(R.id.seekBar4)?.setOnSeekBarChangeListener(AestheticsSeekBarListener4(this, segSize, seekBarChild))
                }
            }
        }
    }

    /**
     * The click handler keeps the data passed at bind time. A reset therefore restores the default
     * labels and seek positions from that same object.
     */
    override fun bindResetButton(data: Any) {
        findViewById<TextView>(R.id.btnReSet)?.run {
            onClick {
                try {
                    // If the data is another type or has no params, nothing is rebound, but the
                    // button is still hidden and the store is still cleared.
                    if (data is AIDrawParamsNewGroupData && !data.params.isNullOrEmpty()) {
                        bindParams(data)
                    }
                    // The label is needed because inside run, this is the button. The lookup goes
                    // through the card and finds the same view.
                    this@AIDrawParamsAestheticsCard.findViewById<TextView>(R.id.btnReSet).gone()
                    ParamsStore.clearChangedParams()
                } catch (e: Exception) {
                    Logger.error("error: $e")
                }
            }
        }
    }


    override fun bindData(data: Any) {
        // super.bindData runs first. If the data is not a parameter group or has no params, the
        // title and rows stay as they were.
        super.bindData(data)
        try {
            if (data is AIDrawParamsNewGroupData && !data.params.isNullOrEmpty()) {
                findViewById<TextView>(R.id.tvTitle).run {
                    text = data.group_name
                }
                bindParams(data)
            }
        } catch (e: Exception) {
            Logger.error("error: $e")
        }
    }



    /** The view lookup the slider listeners use. */
    fun findCachedViewById(id: Int): View? = findViewById(id)
}
