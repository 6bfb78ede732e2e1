/*
 * Card that inflates the card_params layout; bindData hands data to BaseCard and returns at once
 * unless it is a DrawParamsDataOfType.
 */
package com.solvinix.mainapp.aidraw.card

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.app.base.card.BaseCard
import com.solvinix.mainapp.aidraw.data.DrawParamsDataOfType
import com.solvinix.mainapp.main.R

class AIDrawParamsCard @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    BaseCard(context, attrs, 0) {

    init {
        ViewGroup.inflate(context, R.layout.card_params, this)
    }

    override fun bindData(data: Any) {
        super.bindData(data)
        val tabs = listOf("基础参数", "高级参数")
        val tab = if(data is DrawParamsDataOfType) data else return
    }
}
