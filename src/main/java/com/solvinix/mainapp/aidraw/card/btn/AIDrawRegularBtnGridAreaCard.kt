/*
 * Shows a titled grid of buttons when it is bound to a ButtonsListData, and hides itself for any
 * other data. setBtnOnClick must be called before binding, because binding returns early while no
 * listener is set. On the first successful bind, a GridBtnAdapter, a GridLayoutManager and the
 * spacing are created, and later binds only swap the items. updateBtnState marks one item as
 * selected and redraws the grid.
 */
package com.solvinix.mainapp.aidraw.card.btn

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.base.card.BaseCard
import com.android.base.utils.android.views.ViewUtils
import com.solvinix.mainapp.aidraw.data.ButtonData
import com.solvinix.mainapp.aidraw.data.ButtonsListData
import com.solvinix.mainapp.aipimg.presentation.Preconditions
import com.solvinix.mainapp.main.R
import ui.list.item.decoration.SpaceItemDecoration

class AIDrawRegularBtnGridAreaCard @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : BaseCard(context, attrs, 0) {
    private var btnOnClick: BtnClickListener? = null
    private var titleText:String=""
    private var descText:String=""

    private var gridAdapter: GridBtnAdapter? = null
    init {
        ViewGroup.inflate(context, R.layout.card_operate_btn_grid_area, this)
    }


    override fun onBindData(data: Any) {
        super.onBindData(data)
        if (data is ButtonsListData) {
            // With no listener the card returns here, so its visibility, title and description
            // stay unchanged.
            if (btnOnClick == null) return
            ViewUtils.visible(this)
            // The setup runs once, so the column count is fixed by the first data; a later bind
            // with a different line_show_count keeps the first grid.
            if (gridAdapter == null) {
                gridAdapter = GridBtnAdapter(context, btnOnClick!!)
                findViewById<RecyclerView>(R.id.rvBtnArea).run {
                    // The span count is line_show_count, so a value of 3 lays the buttons out
                    // three per row.
                    layoutManager = GridLayoutManager(context, data.line_show_count)
                    val mSpace = Preconditions.dpToPx(context, 8)
                    val mSpacey: Int = Preconditions.dpToPx(context, 8)
                    addItemDecoration(SpaceItemDecoration(0, 0, mSpace, mSpacey))
                    adapter = gridAdapter
                }
            }
            gridAdapter?.setItems(data.list)
        } else {
            ViewUtils.gone(this)
        }

        findViewById<TextView>(R.id.tvTopTitle).run {
            // The title shows only when its text is non-empty; the description below follows the
            // same rule.
            ViewUtils.visibleOrGone(this, titleText.length>0)
            setText(titleText)
        }
        findViewById<TextView>(R.id.tvBottomDesc).run {
            ViewUtils.visibleOrGone(this, descText.length>0)
            setText(descText)
        }
    }

    fun setBtnOnClick(btnOnClick: BtnClickListener) :AIDrawRegularBtnGridAreaCard {
        this.btnOnClick = btnOnClick
        return this
    }
    /**
     * An item gets state 2 only when both button_key and button_value match btnData, and every
     * other item gets 1. For example, three items where the second matches end as 1, 2, 1.
     */
    fun updateBtnState(btnData: ButtonData) {
        gridAdapter?.run {
            getItems().forEach {
                it.btnState = if (it.button_key == btnData.button_key
                    && it.button_value == btnData.button_value) 2 else 1
                gridAdapter!!.notifyDataSetChanged()
            }
        }
    }
}
