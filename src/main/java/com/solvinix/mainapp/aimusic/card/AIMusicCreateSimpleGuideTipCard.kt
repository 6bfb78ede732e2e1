/*
 * A static tip card whose layout is inflated once at construction. showView hands the data to
 * BaseCard and does nothing more, whether or not it is a PromptTipData.
 */
package com.solvinix.mainapp.aimusic.card

import android.content.Context
import android.util.AttributeSet
import com.app.base.card.BaseCard
import com.solvinix.mainapp.aidraw.data.PromptTipData
import com.solvinix.mainapp.main.R

class AIMusicCreateSimpleGuideTipCard @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :BaseCard(context, attrs, 0) {
    init {
        inflate(context, R.layout.card_aimusic_create_simple_tip, this)
    }
   override fun showView(data: Any) {
        super.showView(data)
        if (data !is PromptTipData) {
            return
        }
    }
}
