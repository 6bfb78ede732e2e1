/*
 * Shows the MJ motion options as a grid of buttons and keeps VideoParamsState.videoQuality in step
 * with them. setCardData passes matching data to bindData. bindData sets the title, wires the tap
 * listener, builds one button per item and then copies the default item's value into the shared
 * state. A later tap overwrites that value. Views are found once and reused through getCachedView.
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
 * MJ运动幅度
 */
class AIVideoParamsMJSportCard @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
) : BaseCard(context, attrs, 0) {

    init {
        View.inflate(context, R.layout.card_video_params_mj_sport, this)
    }

    private fun bindData(data: AIVideoParamsModelParamsBaseData) {
        (getCachedView(R.id.tvVideoMJSportTitle) as TextView).text = data.param_name

        (getCachedView(R.id.cardVideoMJSportItem) as AIDrawRegularBtnGridAreaCard).setBtnOnClick(object : BtnClickListener {
            override fun onBtnItemClick(data: ButtonData, index: Int, view: View) {
                handleButtonClick(data, view)
                (getCachedView(R.id.cardVideoMJSportItem) as AIDrawRegularBtnGridAreaCard).updateBtnState(data)
                // Only the field is written here, and no AiVideoBus update is posted, unlike the
                // resolution and time cards.
                VideoParamsState.videoQuality = data.button_value
            }

            override fun onBtnClick(data: ButtonData, view: View) {}
        })
        val btnList = ArrayList<ButtonData>()
        data.items.forEach {
            val btnData = ButtonData(
                button_key = it.param_key,
                button_name = it.param_name,
                button_value = it.param_value,
                btnState = if (it.default) 2 else 1
            )
            btnList.add(btnData)
        }
        (getCachedView(R.id.cardVideoMJSportItem) as AIDrawRegularBtnGridAreaCard).bindData(ButtonsListData(line_show_count = 4, list = btnList))

        // If several items are default, the last one wins. If none is, videoQuality keeps its
        // earlier value, such as "low" after reset.
        data.items.forEach {
            if (it.default) {
                VideoParamsState.videoQuality = it.param_value
            }
        }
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
        // getOrPut treats a stored null as absent, so an id with no matching view is looked up
        // again on every call.
        return viewCache!!.getOrPut(id, {findViewById(id)})
    }
}
