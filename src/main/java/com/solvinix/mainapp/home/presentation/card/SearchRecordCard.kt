/*
 * Shows a list of labels from SearchBtnData as buttons in an AIDrawNoRegularBntArea, and lets
 * callers add, select or clear buttons later. A tapped button is handed to handleButtonClick and
 * then to the card's ButtonActionListener, while the delete icon reports onDismiss to the same
 * listener. bindData replaces the area's click listener on each call and shows the card only for a
 * non-empty list. showButtonData and hideCard change the card's visibility as well as its buttons.
 */
package com.solvinix.mainapp.home.presentation.card

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import com.android.base.utils.android.views.gone
import com.android.base.utils.android.views.onClick
import com.android.base.utils.android.views.visible
import com.android.base.utils.android.views.visibleOrGone
import com.app.base.card.BaseCard
import com.solvinix.mainapp.aidraw.card.btn.AIDrawNoRegularBntArea
import com.solvinix.mainapp.aidraw.card.btn.BtnClickListener
import com.solvinix.mainapp.aidraw.data.ButtonData
import com.solvinix.mainapp.aidraw.data.ButtonsListData
import com.solvinix.mainapp.main.R

class SearchRecordCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BaseCard(context, attrs, 0) {

    /**
     * Read through safe calls when a click happens, so an unset listener just drops the dismiss
     * and button events.
     */
    private var clickListener: ButtonActionListener? = null

    init {
        inflate(context, R.layout.card_search_record, this)

    }

    /**
     * Returns this so it can be chained.
     */
    fun setClickListener(searchRecordCardClickListener: ButtonActionListener): SearchRecordCard {
        this.clickListener = searchRecordCardClickListener
        return this
    }

    override fun initListeners(data: Any) {
        // The safe call leaves the delete icon without a handler if no view with that id is found.
        findViewById<ImageView>(R.id.ivSearchRecordDel)?.onClick {
            clickListener?.onDismiss()
        }
    }

    override fun bindData(data: Any) {
        super.bindData(data)
        // Non-SearchBtnData input is ignored.
        if (data is SearchBtnData) {
            val cardNoRegular: AIDrawNoRegularBntArea = findViewById(R.id.cardNoRegular)
            cardNoRegular.setClickListener(object : BtnClickListener {
                // handleButtonClick runs before the listener is told, for the same button and
                // view.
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
            // The card is gone when the label list is empty and visible otherwise.
            visibleOrGone(!data.searchBtnList.isEmpty())
        }
    }

    /**
     * Adds one button to the area and makes the card visible, even if it was hidden by an empty
     * bind or hideCard.
     */
    fun showButtonData(data: ButtonData) {
        val cardNoRegular: AIDrawNoRegularBntArea = findViewById(R.id.cardNoRegular)
        cardNoRegular.addBtn(data)
        visible()
    }

    /**
     * Clears every button and hides the card; a later showButtonData or bind is needed to show it
     * again.
     */
    fun hideCard() {
        val cardNoRegular: AIDrawNoRegularBntArea = findViewById(R.id.cardNoRegular)
        cardNoRegular.clearBtns()
        gone()
    }

    /**
     * Hands the button to the area's selectBtn without changing the card's visibility.
     */
    fun updateButtonData(data: ButtonData) {
        val cardNoRegular: AIDrawNoRegularBntArea = findViewById(R.id.cardNoRegular)
        cardNoRegular.selectBtn(data)
    }


}
