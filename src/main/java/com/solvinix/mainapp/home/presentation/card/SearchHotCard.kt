/*
 * Shows a SearchBtnData list of labels as buttons in an AIDrawNoRegularBntArea and hides itself
 * when the list is empty. On each bind it sets a BtnClickListener on the area, so a tapped button
 * first goes to handleButtonClick and is then forwarded to the card's own ButtonClickListener.
 * That listener is read at click time, so setClickListener may come before or after binding.
 */
package com.solvinix.mainapp.home.presentation.card

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.android.base.utils.android.views.visibleOrGone
import com.app.base.card.BaseCard
import com.solvinix.mainapp.aidraw.card.btn.AIDrawNoRegularBntArea
import com.solvinix.mainapp.aidraw.card.btn.BtnClickListener
import com.solvinix.mainapp.aidraw.data.ButtonData
import com.solvinix.mainapp.aidraw.data.ButtonsListData
import com.solvinix.mainapp.main.R

class SearchHotCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BaseCard(context, attrs, 0) {

    /**
     * Nullable; clicks are still handled by handleButtonClick when it is unset.
     */
    private var clickListener: ButtonClickListener? = null

    init {
        inflate(context, R.layout.card_search_hot, this)

    }

    /**
     * Returns this for chaining after construction.
     */
    fun setClickListener(searchHotClickListener: ButtonClickListener): SearchHotCard {
        this.clickListener = searchHotClickListener
        return this
    }

    override fun bindData(data: Any) {
        super.bindData(data)
        // Data of any other type changes nothing.
        if (data is SearchBtnData) {
            val cardNoRegular: AIDrawNoRegularBntArea = findViewById(R.id.cardNoRegular)
            cardNoRegular.setClickListener(object : BtnClickListener {
                // The shared onBtnClick path runs first, then the card listener gets the same
                // button and view.
                override fun onBtnItemClick(data: ButtonData, position: Int, view: View) {
                    onBtnClick(data, view)
                    clickListener?.onButtonClick(data, view)
                }

                override fun onBtnClick(data: ButtonData, view: View) {
                    cn.gravity.android.handleButtonClick(data, view)

                }
            })
            // Each label becomes one button of the area (its name, key and value are the label).
            cardNoRegular.refresh(ButtonsListData(list = data.searchBtnList.mapTo(ArrayList()) {
                ButtonData(button_key = it, button_value = it, button_name = it)
            }))
            // With an empty list the card is gone; one or more labels make it visible.
            visibleOrGone(!data.searchBtnList.isEmpty())
        }
    }


}
