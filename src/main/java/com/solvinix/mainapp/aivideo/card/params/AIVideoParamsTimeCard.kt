/*
 * Shows the duration options as a grid of buttons labelled in seconds and keeps VideoParamsState's
 * timeSeconds and isShowTime in step with them. During binding, the default is assigned straight
 * to timeSeconds without a bus update. A tap goes through setTimeSecondsAndRefresh, which stores
 * the seconds and posts AiVideoBus.postUpdateParams(true). Every param_value must parse as an Int.
 */
package com.solvinix.mainapp.aivideo.card.params

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import cn.gravity.android.handleButtonClick
import com.app.base.card.BaseCard
import com.solvinix.mainapp.aidraw.card.btn.AIDrawRegularBtnGridAreaCard
import com.solvinix.mainapp.aidraw.card.btn.BtnClickListener
import com.solvinix.mainapp.aidraw.data.ButtonData
import com.solvinix.mainapp.aidraw.data.ButtonsListData
import com.solvinix.mainapp.aivideo.data.AIVideoParamsModelParamsBaseData
import com.solvinix.mainapp.main.R
import util.log.Logger

/**
 * 视频时长
 */
class AIVideoParamsTimeCard @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
) : BaseCard(context, attrs, 0) {

    init {
        View.inflate(context, R.layout.card_video_params_time, this)
    }

    private fun bindData(data: AIVideoParamsModelParamsBaseData) {
        (getCachedView(R.id.tvVideTimeTitle) as TextView).text = data.param_name

        (getCachedView(R.id.cardVideoTimeItem) as AIDrawRegularBtnGridAreaCard).setBtnOnClick(object : BtnClickListener {
            override fun onBtnItemClick(data: ButtonData, index: Int, view: View) {
                handleButtonClick(data, view)
                (getCachedView(R.id.cardVideoTimeItem) as AIDrawRegularBtnGridAreaCard).updateBtnState(data)
                // The tap runs after setCardData has returned, outside its try. A button_value
                // that is not numeric therefore throws from this handler instead of being logged.
                VideoParamsState.setTimeSecondsAndRefresh(data.button_value.toInt())
            }

            override fun onBtnClick(data: ButtonData, view: View) {}
        })
        val btnList = ArrayList<ButtonData>()
        data.items.forEach {
            val btnData = ButtonData(
                button_key = it.param_key,
                button_name = it.param_name + "秒",
                button_value = it.param_value,
                btnState = if (it.default) 2 else 1
            )
            btnList.add(btnData)
        }
        (getCachedView(R.id.cardVideoTimeItem) as AIDrawRegularBtnGridAreaCard).bindData(ButtonsListData(line_show_count = 4, list = btnList))
        data.items.forEach {
            if (it.default) {
                // A non-numeric default throws NumberFormatException. setCardData catches and logs
                // it, and isShowTime is then left unset. If several items are default, the last
                // one wins.
                VideoParamsState.timeSeconds = it.param_value.toInt()
            }
        }
        // One item gives true and any other count gives false.
        VideoParamsState.isShowTime = (data.items.size == 1)
    }

    override fun setCardData(data: Any) {
        super.setCardData(data)
        try {
            if (data is AIVideoParamsModelParamsBaseData) {
                bindData(data)
            }
        } catch (e: Exception) {
            Logger.error("error: $e")
        }
    }

    private var viewCache: HashMap<Int, View?>? = null
    fun getCachedView(id: Int): View? {
        if (viewCache == null) viewCache = HashMap()
        return viewCache!!.getOrPut(id, {findViewById(id)})
    }
}
