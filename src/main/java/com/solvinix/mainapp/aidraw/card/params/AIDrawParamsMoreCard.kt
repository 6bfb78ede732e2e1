/*
 * Renders a group of extra drawing parameters in one card and records what the user picks.
 * bindParams walks the group's params and routes each one by show_style: to select buttons, to one
 * of two slider slots, to a text input or to a number input. It then sets up the sync switch. Any
 * change a user makes reveals the shared btnReSet button, and sliders and select buttons also
 * write their value into ParamsStore. The reset handler set by bindResetButton replays bindParams
 * with the same data, resets both inputs, hides btnReSet and clears ParamsStore's extra params.
 */
package com.solvinix.mainapp.aidraw.card.params

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.SeekBar
import android.widget.Switch
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.solvinix.mainapp.aidraw.card.CardDataFactory
import cn.gravity.android.handleButtonClick
import com.android.base.utils.android.views.ViewUtils
import com.app.base.AppContext
import com.app.base.card.BaseCard
import com.app.base.widget.dashed.DashedUnderlineTextView
import com.solvinix.mainapp.aidraw.card.btn.AIDrawOperateBntArea
import com.solvinix.mainapp.aidraw.card.btn.BtnClickListener
import com.solvinix.mainapp.aidraw.card.input.AIDrawInputNumCard
import com.solvinix.mainapp.aidraw.card.input.AIDrawInputTextCard
import com.solvinix.mainapp.aidraw.card.input.InputChangeListener
import com.solvinix.mainapp.aidraw.data.AIDrawParamsNewGroupData
import com.solvinix.mainapp.aidraw.data.AIDrawParamsNewParamsData
import com.solvinix.mainapp.aidraw.data.ButtonData
import com.solvinix.mainapp.data.showIntroduceDialog
import com.solvinix.mainapp.main.R
import common.log.Logger

/**
 * 更多的参数
 */
class AIDrawParamsMoreCard @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
) : BaseCard(context, attributeSet, 0) {

    init {
        // Attaches the layout to this card; every findViewById lookup below depends on it having
        // run.
        inflate(context, R.layout.card_params_more, this)
    }

    /**
     * Shows the text input card only when show_style is "input" and hides it otherwise. The catch
     * logs the failure and returns, so bindParams moves on to the next item.
     */
    private fun showInputCard(itemData: AIDrawParamsNewParamsData) {
        try {
            if (itemData.show_style == "input") {
                val card = findViewById<AIDrawInputTextCard>(R.id.cardInputText)
                card?.let {
                    card.setInputChangeListener(object : InputChangeListener {
                        override fun onInputChanged(t: String) {
                            // An edit only reveals btnReSet; nothing is written to ParamsStore
                            // here, so the typed value stays inside the card.
                            findViewById<TextView>(R.id.btnReSet)?.let {
                                ViewUtils.visible(findViewById(R.id.btnReSet))
                            }
                        }
                    })
                    card.bindData(itemData)
                }
                card?.let {
                    ViewUtils.visible(findViewById<AIDrawInputTextCard>(R.id.cardInputText))
                }
            } else {
                val card = findViewById<AIDrawInputTextCard>(R.id.cardInputText)
                card?.let {
                    ViewUtils.gone(it)
                }
            }
        } catch (exp: Exception) {
            Logger.log("error: $exp")
        }
    }

    /**
     * Same flow as showInputCard, but for the number input card and show_style "input_num".
     */
    private fun showInputNumCard(itemData: AIDrawParamsNewParamsData) {
        try {
            if (itemData.show_style == "input_num") {
                val card = findViewById<AIDrawInputNumCard>(R.id.cardInputNum)
                card?.let {
                    card.setInputChangeListener(object : InputChangeListener {
                        override fun onInputChanged(value: String) {
                            findViewById<TextView>(R.id.btnReSet)?.let {
                                ViewUtils.visible(findViewById(R.id.btnReSet))
                            }
                        }
                    })
                    card.bindData(itemData)
                }
                card?.let {
                    ViewUtils.visible(findViewById<AIDrawInputNumCard>(R.id.cardInputNum))
                }
            } else {
                val card = findViewById<AIDrawInputNumCard>(R.id.cardInputNum)
                card?.let {
                    ViewUtils.gone(it)
                }
            }
        } catch (exp: Exception) {
            Logger.log("error: $exp")
        }
    }

    /**
     * Fills the first slider slot and makes container0 visible. bindParams uses that visibility to
     * send the next slider to showSeekBar1.
     */
    private fun showSeekBar0(itemData: AIDrawParamsNewParamsData) {
        val container0 = findViewById<ConstraintLayout>(R.id.container0)
        ViewUtils.visible(container0)

        // Title
        val title = findViewById<DashedUnderlineTextView>(R.id.tvTitle0)
        title.text = itemData.param_name
        ViewUtils.onClick(title) {
            // Tapping the title opens a dialog titled "name（key）" that shows param_desc.
            showIntroduceDialog(title.context) {
                setTitle("${itemData.param_name}（${itemData.param_key}）")
                setMessage(itemData.param_desc)
            }
        }

        val tvCurProgress = findViewById<TextView>(R.id.tvCurProgress0)
        tvCurProgress.text = itemData.default_param_value.toString()
        // scale is the value one seek step stands for. Example: min 0, max 10 and segment 20 give
        // 0.5, so a default of 3 puts progress at 6.
        val scale =
            (itemData.max_param_value - itemData.min_param_value) * 1f / itemData.segment.toFloat()
        val seekBar0 = findViewById<SeekBar>(R.id.seekBar0)
        seekBar0?.let {
            // max is set before progress because SeekBar clamps progress to the current max.
            seekBar0.max = itemData.segment
            seekBar0.progress =
                ((itemData.default_param_value - itemData.min_param_value) / scale).toInt()
        }

        findViewById<SeekBar>(R.id.seekBar0)
            .setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    // Example: progress 7 at scale 0.5 shows "3.5". Progress 2 shows "1.0", since
                    // this is a Float. Zero or less shows "0".
                    val curValue = itemData.min_param_value + progress * scale
                    var displayValue = curValue.toString()
                    if (curValue <= 0) displayValue = "0"
                    findViewById<TextView>(R.id.tvCurProgress0)?.let {
                        it.text = displayValue
                    }
                    // Fires for programmatic progress changes too, so setting progress while a
                    // listener is attached also reveals btnReSet.
                    findViewById<TextView>(R.id.btnReSet)?.let {
                        ViewUtils.visible(it)
                    }
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {

                }

                // A value is stored only when a touch drag ends. It is the label's text, so what
                // is stored always matches what is shown.
                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                    ParamsStore.putExtraParam(
                        itemData.param_key,
                        findViewById<TextView>(R.id.tvCurProgress0).text.toString()
                    )
                }
            })
    }

    /**
     * Second slot, working like showSeekBar0 with container1. Every slider after the first lands
     * here while container0 is visible, so a later slider rebinds this same slot.
     */
    private fun showSeekBar1(itemData: AIDrawParamsNewParamsData) {
        val container1 = findViewById<ConstraintLayout>(R.id.container1)
        ViewUtils.visible(container1)

        val title = findViewById<DashedUnderlineTextView>(R.id.tvTitle1)
        title.text = itemData.param_name
        ViewUtils.onClick(title) {
            showIntroduceDialog(title.context) {
                setTitle("${itemData.param_name}（${itemData.param_key}）")
                setMessage(itemData.param_desc)
            }
        }

        val tvCurProgress = findViewById<TextView>(R.id.tvCurProgress1)
        tvCurProgress.text = itemData.default_param_value.toString()
        val scale =
            (itemData.max_param_value - itemData.min_param_value) * 1f / itemData.segment.toFloat()
        val seekBar1 = findViewById<SeekBar>(R.id.seekBar1)
        seekBar1?.let {
            it.max = itemData.segment
            it.progress =
                ((itemData.default_param_value - itemData.min_param_value) / scale).toInt()
        }

        findViewById<SeekBar>(R.id.seekBar1)?.let {
            it.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    val curValue = itemData.min_param_value + progress * scale
                    var displayValue = curValue.toString()
                    if (curValue <= 0) displayValue = "0"
                    findViewById<TextView>(R.id.tvCurProgress1)?.let {
                        it.text = displayValue
                    }
                    findViewById<TextView>(R.id.btnReSet)?.let {
                        ViewUtils.visible(it)
                    }
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {

                }

                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                    ParamsStore.putExtraParam(
                        itemData.param_key,
                        findViewById<TextView>(R.id.tvCurProgress1).text.toString()
                    )
                }
            })
        }
    }

    /**
     * Builds the select-button area for one param, with the same title dialog as the sliders.
     */
    private fun showSelectBtn(itemData: AIDrawParamsNewParamsData) {
        val title = findViewById<DashedUnderlineTextView>(R.id.tvTitleChartlet)
        title.text = itemData.param_name
        ViewUtils.onClick(title) {
            showIntroduceDialog(title.context) {
                setTitle("${itemData.param_name}（${itemData.param_key}）")
                setMessage(itemData.param_desc)
            }
        }

        with(findViewById<AIDrawOperateBntArea>(R.id.cardModelChartlet)) {
            setClickListener(object : BtnClickListener {
                override fun onBtnClick(item: ButtonData, view: View) {
                }

                // Marks the tapped button as selected, reveals btnReSet and stores button_value
                // under the button's own button_key, not the param's param_key.
                override fun onBtnItemClick(item: ButtonData, id: Int, view: View) {
                    handleButtonClick(item, view)
                    this@AIDrawParamsMoreCard.findViewById<AIDrawOperateBntArea>(R.id.cardModelChartlet)
                        .selectBtn(item, id)
                    this@AIDrawParamsMoreCard.findViewById<TextView>(R.id.btnReSet)?.let {
                        ViewUtils.visible(it)
                    }
                    ParamsStore.putExtraParam(
                        item.button_key,
                        item.button_value
                    )
                }
            })
            // The count passed is the number of items, or 2 when items is null.
            bindData(CardDataFactory.buildParamButtons(itemData, itemData.items?.size ?: 2, false))
        }
    }

    /**
     * Loads the sync setting, then reads the checked state from stable storage under
     * "AI_DRAW_SYNC_SQUARE", falling back to readSyncSquareConfig. On first bind no listener is
     * attached yet, so setting isChecked neither writes back nor reveals btnReSet.
     */
    private fun initSyncSwitch() {
        ParamsStore.loadSyncSquareSetting()
        findViewById<Switch>(R.id.switcherSyncSquare).apply {
            isChecked = AppContext.instance().stableStorage().getBoolean(
                "AI_DRAW_SYNC_SQUARE",
                ParamsStore.readSyncSquareConfig()
            )
        }

        // Each toggle updates ParamsStore and saves the choice under the same key, so the next
        // bind restores it.
        findViewById<Switch>(R.id.switcherSyncSquare)
            .setOnCheckedChangeListener { button, checked ->
                ParamsStore.setSyncSquareEnabled(checked)
                findViewById<TextView>(R.id.btnReSet)?.let {
                    ViewUtils.visible(it)
                }
                AppContext.instance().stableStorage().putBoolean("AI_DRAW_SYNC_SQUARE", checked)
            }
    }

    /**
     * The click handler captures data, so a reset rebuilds the card from the same group that was
     * passed in here.
     */
    override fun bindResetButton(data: Any) {
        findViewById<TextView>(R.id.btnReSet)?.let {
            ViewUtils.onClick(it) {
                try {
                    // container0 is hidden first so that the replayed bindParams sends the first
                    // slider back to slot 0 instead of slot 1.
                    val container0 = findViewById<ConstraintLayout>(R.id.container0)
                    ViewUtils.gone(container0)
                    // reset params
                    this.bindParams(data)

                    // Both input cards are reset after the rebind, so their values go back to the
                    // freshly bound state.
                    findViewById<AIDrawInputTextCard>(R.id.cardInputText).reset()
                    findViewById<AIDrawInputNumCard>(R.id.cardInputNum).reset()

                    // gone reset btn
                    val btnReSet = findViewById<TextView>(R.id.btnReSet)
                    // Hidden last because the rebind sets slider progress while the old listeners
                    // are still attached, and that reveals btnReSet again.
                    ViewUtils.gone(btnReSet)

                    // Cleared after the rebind, so no earlier choice stays stored once the
                    // controls show their defaults.
                    ParamsStore.clearExtraParams()
                } catch (exp: Exception) {
                    Logger.log("error: $exp")
                }
            }
        }
    }

    /**
     * Only an AIDrawParamsNewGroupData with non-empty params builds controls. Any other data, or
     * null or empty params, goes straight to initSyncSwitch. A show_style that matches no branch
     * is skipped.
     */
    override fun bindParams(data: Any) {
        super.bindParams(data)
        try {
            if (data is AIDrawParamsNewGroupData) {
                if (!data.params.isNullOrEmpty()) {
                    data.params?.forEach { itemData ->
                        if (itemData.show_style == "select") {
                            showSelectBtn(itemData)
                        } else if (itemData.show_style == "slider") {
                            // Slot choice: while container0 is hidden the slider fills it; once it
                            // is visible, the slider goes to container1.
                            val container0 = findViewById<ConstraintLayout>(R.id.container0)
                            if (ViewUtils.isVisible(container0)) {
                                showSeekBar1(itemData)
                            } else {
                                showSeekBar0(itemData)
                            }
                        } else if (itemData.show_style == "input") {
                            showInputCard(itemData)
                        } else if (itemData.show_style == "input_num") {
                            showInputNumCard(itemData)
                        }
                    }
                }
            }
            // Runs on every bind, even when no params were shown, so the switch state is always
            // refreshed.
            initSyncSwitch()
        } catch (exp: Exception) {
            Logger.log("error: $exp")
        }
    }
}
