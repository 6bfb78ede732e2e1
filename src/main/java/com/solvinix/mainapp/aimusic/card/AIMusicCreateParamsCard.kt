/*
 * Builds a collapsible panel of up to five parameter rows from an AIMusicCreateParamsConfigData
 * and keeps a key-to-float map of chosen values. bindData checks the incoming object and, when it
 * has params, passes it to bindParams. bindParams reveals one fixed layout row per index, sets the
 * row's title, percentage label and slider range, and attaches a listener that receives this card
 * and that row's param. bindToggle wires a header view that shows or hides the content container.
 * Values enter paramValues only through putParam, and getParams2 returns that same map.
 */
package com.solvinix.mainapp.aimusic.card

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.collection.ArrayMap
import androidx.constraintlayout.widget.ConstraintLayout
import com.android.base.utils.android.views.clickSafe
import com.android.base.utils.android.views.visible
import com.android.base.utils.android.views.visibleOrGone
import com.app.base.card.BaseCard
import com.app.base.widget.dashed.DashedUnderlineTextView
import com.solvinix.mainapp.aimusic.data.AIMusicCreateParamsConfigData
import com.solvinix.mainapp.data.showIntroduceDialog
import com.solvinix.mainapp.main.R
import app.log.Logger

class AIMusicCreateParamsCard @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : BaseCard(context, attrs, 0){
    /**
     * Starts false, so the content container begins in whatever visibility the layout gives it,
     * and the first tap on the header makes it visible.
     */
    private var expanded = false

    /**
     * Holds one float per parameter key. Writing a key that already exists overwrites its old
     * value.
     */
    private val paramValues = ArrayMap<String, Float>()

    init {
        inflate(context, R.layout.card_ai_muisc_create_params, this)
    }

    /** One of the card's views (the slider listeners read the sliders and labels through it). */
    @Suppress("UNCHECKED_CAST")
    fun <V : View?> findCachedViewById(id: Int): V = findViewById<View>(id) as V


    /**
     * Returns the live map rather than a copy, so later putParam calls are visible to any caller
     * that keeps the result.
     */
    fun getParams2(): ArrayMap<String, Float>{
        return paramValues
    }

    /**
     * Stores or replaces the value for paramsKey.
     */
    fun putParam(paramsKey : String, paramsValue: Float){
        paramValues[paramsKey] = paramsValue
    }

    // Each param index fills a fixed row of the layout; index 0 may instead be a text input.
    private fun bindParams(seekBarData: AIMusicCreateParamsConfigData) {
        // Only indices 0 to 4 have a branch. Any further params fall through the when and get no
        // row.
        for (i in seekBarData.params.indices) {
            when (i) {
                0 -> {
                    val data = seekBarData.params[i]
                    // An index-0 param whose show_style is "input" gets the text field row instead
                    // of a slider. No listener is attached, and nothing from that field is put
                    // into paramValues here.
                    if (data.show_style == "input") {
                        findViewById<ConstraintLayout>(R.id.containerStyleNo).visible()
                        val etStyleNo = findViewById<EditText>(R.id.etStyleNo)
                        // Sets a fixed hint string; it does not come from the param data.
                        etStyleNo.hint = "排除风格"
                    } else {
                        findViewById<ConstraintLayout>(R.id.container0).visible()
                        val tvTitle0 = findViewById<DashedUnderlineTextView>(R.id.tvTitle0)
                        tvTitle0.text = data.param_name
                        // Tapping the title opens an introduce dialog. Its title is the param name
                        // with its key in full-width brackets, and its message is param_desc.
                        tvTitle0.clickSafe {
                            showIntroduceDialog(tvTitle0.context) {
                                title = "${data.param_name}（${data.param_key}）"
                                message = data.param_desc
                            }
                        }
                        val tvCurProgress0 = findViewById<TextView>(R.id.tvCurProgress0)
                        // Shows the default as a whole percent, for example 0.5 becomes "50%".
                        // This label assumes the value lies on a 0 to 1 scale.
                        tvCurProgress0.text = (data.default_param_value*100).toInt().toString() + "%"
                        // This is the value span covered by one slider step. For min 0, max 1 and
                        // segment 10 it is 0.1. The division is floating point, so a segment of 0
                        // gives an infinite or NaN step rather than throwing.
                        val segmentPer = (data.max_param_value - data.min_param_value)*1.0f / data.segment
                        val seekBar0 = findViewById<SeekBar>(R.id.seekBar0)
                        seekBar0?.run {
                            max = data.segment
                            // The default is divided by the step size and truncated, so 0.5 / 0.1
                            // gives progress 5. The min is not subtracted before dividing. A zero
                            // segment ends up as progress 0.
                            progress = (data.default_param_value/segmentPer).toInt()
                        }
                        // Attaching the listener after setting max and progress keeps those
                        // initial assignments from reaching it.
                        findViewById<SeekBar>(R.id.seekBar0).setOnSeekBarChangeListener(
                            ParamSeekBarListener(
                                this,
                                data
                            )
                        )
                    }
                }
                // Row 1 repeats the slider setup with its own views. It divides by segment
                // converted to float, which gives the same step as row 0.
                1 -> {
                    val data = seekBarData.params[i]
                    findViewById<ConstraintLayout>(R.id.container1).visible()
                    val tvTitle1 = findViewById<DashedUnderlineTextView>(R.id.tvTitle1)
                    tvTitle1.text = data.param_name
                    tvTitle1.clickSafe {
                        showIntroduceDialog(tvTitle1.context) {
                            title = "${data.param_name}（${data.param_key}）"
                            message = data.param_desc
                        }
                    }
                    val tvCurProgress1 = findViewById<TextView>(R.id.tvCurProgress1)
                    tvCurProgress1.text = (data.default_param_value * 100).toInt().toString() + "%"

                    // For example, min 0, max 2 and segment 4 give a step of 0.5. A default of 1
                    // then puts the slider at progress 2.
                    val segmentPer = (data.max_param_value - data.min_param_value) / (data.segment*1.0f)
                    val seekBar0 = findViewById<SeekBar>(R.id.seekBar1)
                    seekBar0?.run {
                        max = data.segment
                        progress = (data.default_param_value/segmentPer).toInt()
                    }
                    findViewById<SeekBar>(R.id.seekBar1)?.setOnSeekBarChangeListener(
                        AIMusicCreateParamsSeekListener1(
                            this,
                            data
                        )
                    )
                }
                // Row 2 sets max before progress. SeekBar clamps progress to max, so setting
                // progress first could cut it short.
                2 -> {
                    val data = seekBarData.params[i]
                    findViewById<ConstraintLayout>(R.id.container2).visible()
                    val tvTitle2 = findViewById<DashedUnderlineTextView>(R.id.tvTitle2)
                    tvTitle2.text = data.param_name
                    tvTitle2.clickSafe {
                        showIntroduceDialog(tvTitle2.context) {
                            title = "${data.param_name}（${data.param_key}）"
                            message = data.param_desc
                        }
                    }
                    val tvCurProgress2 = findViewById<TextView>(R.id.tvCurProgress2)
                    tvCurProgress2.text = (data.default_param_value * 100).toInt().toString() + "%"

                    val segmentPer = (data.max_param_value - data.min_param_value) / (data.segment*1.0f)
                    val seekBar2 = findViewById<SeekBar>(R.id.seekBar2)
                    seekBar2?.run {
                        max = data.segment
                    }
                    val seekBar0 = findViewById<SeekBar>(R.id.seekBar2)
                    seekBar0?.run {
                        progress = (data.default_param_value/segmentPer).toInt()
                    }
                    // Inside this run block, this is the SeekBar, so the card is passed explicitly
                    // as this@AIMusicCreateParamsCard.
                    seekBar2?.run {
                        setOnSeekBarChangeListener(AIMusicCreateParamsSeekListener2(this@AIMusicCreateParamsCard, data))
                    }
                }
                3 -> {
                    val data = seekBarData.params[i]
                    findViewById<ConstraintLayout>(R.id.container3).visible()
                    val tvTitle3 = findViewById<DashedUnderlineTextView>(R.id.tvTitle3)
                    tvTitle3.text = data.param_name
                    tvTitle3.clickSafe {
                        showIntroduceDialog(tvTitle3.context) {
                            title = "${data.param_name}（${data.param_key}）"
                            message = data.param_desc
                        }
                    }
                    val tvCurProgress3 = findViewById<TextView>(R.id.tvCurProgress3)
                    tvCurProgress3.text = (data.default_param_value*100).toInt().toString() + "%"
                    val segmentPer = (data.max_param_value - data.min_param_value) / (data.segment*1.0f)
                    val seekBar3 = findViewById<SeekBar>(R.id.seekBar3)
                    seekBar3?.run {
                        max = data.segment
                        progress = (data.default_param_value/segmentPer).toInt()
                    }

                    seekBar3?.run {
                        setOnSeekBarChangeListener(AIMusicCreateParamsSeekListener3(this@AIMusicCreateParamsCard, data))
                    }
                }
                // Row 4 uses the same step and progress arithmetic as row 0, with its own listener
                // class.
                4 -> {
                    val data = seekBarData.params[i]
                    findViewById<ConstraintLayout>(R.id.container4).visible()
                    val tvTitle4 = findViewById<DashedUnderlineTextView>(R.id.tvTitle4)
                    tvTitle4.text = data.param_name
                    tvTitle4.clickSafe {
                        showIntroduceDialog(tvTitle4.context) {
                            title = "${data.param_name}（${data.param_key}）"
                            message = data.param_desc
                        }
                    }
                    val tvCurProgress4 = findViewById<TextView>(R.id.tvCurProgress4)
                    tvCurProgress4.text = (data.default_param_value*100).toInt().toString() + "%"
                    val segmentPer = (data.max_param_value - data.min_param_value)*1.0f / (data.segment)
                    val seekBar4 = findViewById<SeekBar>(R.id.seekBar4)
                    seekBar4?.run {
                        max = data.segment
                        progress = (data.default_param_value/segmentPer).toInt()
                    }
                    seekBar4?.run {
                        setOnSeekBarChangeListener(AIMusicCreateParamsSeekListener4(this@AIMusicCreateParamsCard, data))
                    }
                }
            }
        }
    }


    /**
     * Attaches the expand or collapse tap handler to the header view, if the layout has one.
     */
    override fun bindToggle(data: Any) {
        findViewById<View>(R.id.viewCreateParamsHot)?.apply {
            clickSafe {
                try {
                    // Flips the flag first, so the container's visibility always follows the new
                    // state. Any exception is logged, and the state stays flipped.
                    expanded = !expanded
                    this@AIMusicCreateParamsCard.findViewById<LinearLayout>(R.id.containerCreateParamsContent).visibleOrGone(expanded)
                } catch (e: Exception) {
                    Logger.e("error: $e")
                }
            }
        }
    }

    /**
     * Calls super first, then binds rows only for config data. Any other type is ignored by the
     * safe cast.
     */
    override fun bindData(data: Any) {
        super.bindData(data)
        try{
            (data as? AIMusicCreateParamsConfigData)?.run {
                // An empty params list leaves every row in its layout-default visibility.
                // Exceptions during binding are caught and logged, so rows bound before the
                // failure stay as set.
                if (params.isNotEmpty()){
                    bindParams(this)
                }
            }
        }catch (e : Exception){
            Logger.e("error: $e")
        }
    }
}
