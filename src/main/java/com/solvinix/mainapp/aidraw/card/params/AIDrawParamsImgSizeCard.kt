/*
 * Shows an image-size picker card in which a row of ratio buttons and a seek bar both drive one
 * preview. The seek bar runs over every size item taken from the first params entry. showView
 * fills the title, builds the flat item list and wires the button area and the seek bar. Moving
 * either one sets ratioState, which showImgSize uses to resize the preview views and to stage the
 * chosen value. The reset button wired in bindListeners moves the bar back to the middle and
 * clears what was staged. ratioState and centerIndex are shared by all listeners and mean nothing
 * until showView has set them.
 */
package com.solvinix.mainapp.aidraw.card.params

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import app.log.Logger
import com.solvinix.mainapp.aidraw.card.CardDataFactory
import cn.gravity.android.handleButtonClick
import com.android.base.utils.android.views.hide
import com.android.base.utils.android.views.onClick
import com.android.base.utils.android.views.setVisible
import com.android.base.utils.android.views.show
import com.android.base.utils.common.findIndex
import com.app.base.card.BaseCard
import com.solvinix.mainapp.aidraw.card.btn.AIDrawOperateBntArea
import com.solvinix.mainapp.aidraw.card.btn.BtnClickListener
import com.solvinix.mainapp.aidraw.data.AIDrawParamsNewGroupData
import com.solvinix.mainapp.aidraw.data.AIDrawParamsNewItemData
import com.solvinix.mainapp.aidraw.data.AIDrawParamsNewParamsData
import com.solvinix.mainapp.aidraw.data.ButtonData
import com.solvinix.mainapp.main.R

class AIDrawParamsImgSizeCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BaseCard(context, attrs, 0) {

    init {
        inflate(context, R.layout.card_params_img_size, this)
    }

    /**
     * 1:1 正常方格
     * 0:横向，往左拉，上下压扁
     * 2:竖向，往右拉，左右压扁
     */
    private var ratioState: Int = 1

    /**
     * 正中间的
     */
    private var centerIndex = 0

    /**
     * Only the first entry of the group's params is kept, and its buttons feed both the button
     * area and, through their items, the seek bar list.
     */
    private var currentParams: AIDrawParamsNewParamsData? =null
    override fun bindListeners(data: Any) {
        findViewById<TextView>(R.id.btnReSet)?.onClick {
            try {
                val seekBar = findViewById<SeekBar>(R.id.seekBarImgSize)
                // setProgress runs onProgressChanged at once when the value changes, which shows
                // this button again and stages a value, so hiding and clearing must come after it.
                seekBar.setProgress(centerIndex)
                findViewById<TextView>(R.id.btnReSet).hide()
                ParamsStore.clearStagedParams()
            } catch (e: Exception) {
                Logger.error("error: $e")
            }
        }
    }

    override fun showView(data: Any) {
        super.showView(data)
        try {
            // Data that is not a group, or has no params, leaves the card as inflated.
            if (data !is AIDrawParamsNewGroupData || data.params == null) {
                return
            }
            findViewById<TextView>(R.id.tvTitle).text = data.group_name
            currentParams = data.params!![0]
            if (currentParams == null) {
                return
            }
            // Items of every button group are joined in order, so one bar position spans all
            // groups; groups with 2, 1 and 2 items give 5 positions.
            val list = ArrayList<AIDrawParamsNewItemData>()
            currentParams?.buttons?.forEach { group ->
                group.items.forEach {
                    list.add(it)
                }
            }
            if (list.isEmpty()) {
                return
            }
            //初始化按钮
            val contentData = CardDataFactory.buildGroupButtons(currentParams!!)
            findViewById<AIDrawOperateBntArea>(R.id.cardImgSort).apply {
                setClickListener(object : BtnClickListener {
                    override fun onBtnItemClick(item: ButtonData, index: Int, view: View) {
                        handleButtonClick(item, view)
                        this@AIDrawParamsImgSizeCard.findViewById<AIDrawOperateBntArea>(R.id.cardImgSort).selectBtn(item, index)
                        // Finds the bar position whose item value equals the tapped button's key.
                        val newCenteredIndex = list.findIndex { it.param_value == item.button_key }
                        // Moving the bar runs the seek bar listener, which updates the preview;
                        // the next line then stores the state for that position.
                        this@AIDrawParamsImgSizeCard.findViewById<SeekBar>(R.id.seekBarImgSize).setProgress(newCenteredIndex)
                        ratioState = computeRatioState(newCenteredIndex)
                    }

                    override fun onBtnClick(item: ButtonData, view: View) {
                        handleButtonClick(item, view)
                    }

                })
                bindData(contentData)
            }
            findViewById<SeekBar>(R.id.seekBarImgSize).apply {
                // With 5 items, max is 4 and centerIndex is 2, so positions 0 and 1 give state 0,
                // position 2 gives 1, and positions 3 and 4 give 2.
                max = list.size - 1
                centerIndex = (max) / 2
                // This is set before the listener is attached, so the first preview appears only
                // after the bar or a button moves it.
                progress = centerIndex
                setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                    override fun onProgressChanged(
                        seekBar: SeekBar?,
                        progress: Int,
                        fromUser: Boolean
                    ) {
                        val newCenteredIndex = progress
                        val btnData = ButtonData()
                        val computeState = computeRatioState(newCenteredIndex)
                        // The button selection changes only when the bar crosses into another
                        // state, and the state number also indexes the button groups, picking the
                        // group whose param_value becomes the selected key.
                        if (computeState != ratioState) {
                            ratioState = computeState
                            btnData.button_key=currentParams!!.buttons?.get(ratioState)?.param_value?:""
                            this@AIDrawParamsImgSizeCard.findViewById<AIDrawOperateBntArea>(R.id.cardImgSort).selectBtn(btnData, 0)
                        }
                        showImgSize(list[newCenteredIndex])
                    }

                    override fun onStartTrackingTouch(seekBar: SeekBar?) {
                    }

                    override fun onStopTrackingTouch(seekBar: SeekBar?) {
                    }
                })
            }

        } catch (e: Exception) {
            Logger.error("error: $e")
        }
    }


    /**
     * Places a position relative to the middle: below it is 0, at it is 1 and above it is 2.
     */
    private fun computeRatioState(newCenteredIndex: Int) = when {
        newCenteredIndex == centerIndex -> 1
        newCenteredIndex < centerIndex -> 0
        newCenteredIndex > centerIndex -> 2
        else -> ratioState
    }

    private fun showImgSize(column: AIDrawParamsNewItemData) {
        findViewById<TextView>(R.id.tvImgSize).text = column.param_value
        findViewById<View>(R.id.view1_1).setVisible(ratioState == 1)
        findViewById<View>(R.id.viewTop).setVisible(ratioState != 1)
        findViewById<View>(R.id.viewBottom).setVisible(ratioState != 1)
        // param_value is read as width:height, so "16:9" gives 16 and 9.
        val width = column.param_value.split(":")[0].toInt()
        val height = column.param_value.split(":")[1].toInt()
        if (ratioState != 1) {
            val layoutParams = findViewById<View>(R.id.viewTop).layoutParams
            val layoutParams1 = findViewById<View>(R.id.viewBottom).layoutParams
            // In state 0 a 16:9 item gives a ratio of 0.5625, so with a 200px square viewTop is
            // 200 by 112 and viewBottom is 112 by 200.
            if (ratioState < 1) {
                val ratio = height * 1.0f / width
                // Sizes come from the square's last measured size, so they are zero until it has
                // been measured.
                layoutParams.width = findViewById<View>(R.id.view1_1).measuredWidth
                layoutParams.height = (findViewById<View>(R.id.view1_1).measuredHeight * ratio).toInt()
                layoutParams1.width = (findViewById<View>(R.id.view1_1).measuredWidth * ratio).toInt()
                layoutParams1.height = findViewById<View>(R.id.view1_1).measuredHeight
            } else {
                // State 2 divides width by height, so a 9:16 item gives 0.5625, and viewTop gets
                // the scaled width while viewBottom gets the scaled height.
                val ratio = width * 1.0f / height
                layoutParams.width = (findViewById<View>(R.id.view1_1).measuredWidth * ratio).toInt()
                layoutParams.height = findViewById<View>(R.id.view1_1).measuredHeight
                layoutParams1.width = findViewById<View>(R.id.view1_1).measuredWidth
                layoutParams1.height = (findViewById<View>(R.id.view1_1).measuredHeight * ratio).toInt()
            }
            // Assigning layoutParams again makes the views lay out with the changed sizes.
            findViewById<View>(R.id.viewTop).layoutParams = layoutParams
            findViewById<View>(R.id.viewBottom).layoutParams = layoutParams1
        }
        findViewById<TextView>(R.id.btnReSet).show()
        // Every change stages the item's value under its param_key, and reset clears what was
        // staged.
        ParamsStore.putStagedParam(column.param_key,column.param_value)

    }


}
