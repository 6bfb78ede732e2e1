/*
 * Binds rows of buttons, where each row is a ButtonsListData whose line_show_count picks both the
 * view type and the layout. A count of 2 to 5 selects a layout with that many slots, and any other
 * count uses the four-slot layout. bindCards fills the AIDrawBtnCard slots of a row in order. Each
 * card gets a ListItemClickListener that reports taps to the listener given at construction,
 * together with the row position.
 */
package com.solvinix.mainapp.aidraw.card.btn

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import cn.gravity.android.handleButtonClick
import com.android.base.recycler.BaseListAdapter
import com.android.base.recycler.ContainerViewHolder
import com.android.base.utils.android.views.ViewUtils
import com.solvinix.mainapp.aidraw.data.ButtonData
import com.solvinix.mainapp.aidraw.data.ButtonsListData
import com.solvinix.mainapp.main.R
import util.log.Logger
import android.view.View

class ButtonsListAdapter(context: Context,private val btnOnClick: BtnClickListener) : BaseListAdapter<Any>(context) {

    /**
     * A listener is made per card at bind time, and it holds the row position i.
     */
    private class ListItemClickListener(childIndex:Int,
                                        private val view: View,
                                        private val adapter: ButtonsListAdapter,
                                        group: ViewGroup,
                                        private val itemPosition: Int):BtnClickListener {
        /**
         * Forwards the tap to the outer listener as onBtnItemClick, so the receiver learns which
         * row was tapped.
         */
        override fun onBtnClick(data: ButtonData, view: View) {
            adapter.getBtnOnClick().onBtnItemClick(data,itemPosition,view)
        }

        override fun onBtnItemClick(data: ButtonData, position: Int, view: View) {
            handleButtonClick(data, view)
        }
    }
    /**
     * Applied to every card on each bind, so a call to setStyle affects only rows bound after it.
     */
    private var style=0

    fun getBtnOnClick(): BtnClickListener {
        return btnOnClick
    }

    fun setStyle(style:Int) {
        this.style=style
    }
    /**
     * Slot childIndex gets list[childIndex]. Slots past the end of the list become invisible,
     * which keeps their space: a four-slot row with three buttons hides the fourth slot. Children
     * that are not AIDrawBtnCard are skipped, and any exception is logged and swallowed.
     */
    private fun bindCards(group: ViewGroup,i:Int) {
        try {
            val childCount = group.childCount
            var itemCard: View?
            for (childIndex in 0 until childCount) {
                itemCard = group.getChildAt(childIndex)
                if (itemCard is AIDrawBtnCard) {
                    (getItem(i) as ButtonsListData?)?.run {
                        if (childIndex < list.size) {
                            (itemCard as AIDrawBtnCard).run {
                                setStyle(style)
                                setClickListener(ListItemClickListener(childIndex,itemCard!!,this@ButtonsListAdapter,group,i))
                                bindData(list[childIndex])
                                ViewUtils.visible(itemCard!!)
                            }
                        } else {
                            ViewUtils.invisible(itemCard!!)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            Logger.log("error: $e")
        }
    }

    // The view type is the number of buttons shown in one row
    override fun getItemViewType(i: Int): Int {
        // A null item falls back to 4, which matches the else branches below.
        return (getItem(i) as ButtonsListData?)?.line_show_count ?:4
    }
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        val viewHolder = holder as ContainerViewHolder
        viewHolder.itemView.tag=i
        // This must choose the same container id as the layout that onCreateViewHolder inflated
        // for the type.
        when (getItemViewType(i)) {
            2 -> {
                bindCards(viewHolder.findViewById2(R.id.rootCard2) as LinearLayout,i)
            }
            3 ->   {
                bindCards(viewHolder.findViewById2(R.id.rootCard3) as LinearLayout,i)
            }
            4 ->   {
                bindCards(viewHolder.findViewById2(R.id.rootCard4) as LinearLayout,i)
            }
            5 ->   {
                bindCards(viewHolder.findViewById2(R.id.rootCard5) as LinearLayout,i)
            }
            else ->   {
                bindCards(viewHolder.findViewById2(R.id.rootCard4) as LinearLayout,i)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
         // For example, type 3 inflates card_operate_btn_count_3. Type 6 gets the four-slot
         // layout, so only its first four buttons are bound.
         return  when(i) {
            2 ->
                ContainerViewHolder(LayoutInflater.from(context).inflate(R.layout.card_operate_btn_count_2,parent,false))
            3 ->
                ContainerViewHolder(LayoutInflater.from(context).inflate(R.layout.card_operate_btn_count_3,parent,false))
             4 ->
                ContainerViewHolder(LayoutInflater.from(context).inflate(R.layout.card_operate_btn_count_4,parent,false))
             5 ->
                ContainerViewHolder(LayoutInflater.from(context).inflate(R.layout.card_operate_btn_count_5,parent,false))
             else ->
                 ContainerViewHolder(LayoutInflater.from(context).inflate(R.layout.card_operate_btn_count_4,parent,false))

        }
    }
}
