/*
 * Shows Plan items as price cards, two per row, and tracks one selected card by adapter position.
 * Each bind works out the price, the original price and the labels: auto plans read a matching pay
 * entry, and other plans use their own prices, with the discount subtracted in every case.
 * selectPosition moves the selection, updates the plans' isSelected flags and redraws both cards.
 * setSelectedPosition, setDiscount and setPayMethod only store values, which show after the cards
 * are rebound.
 */
package com.solvinix.mainapp.subscription.card

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import cn.gravity.android.AndroidUiUtils
import com.android.base.recycler.BaseListAdapter
import com.android.base.recycler.ContainerViewHolder
import com.android.base.utils.android.views.ViewUtils
import com.blankj.utilcode.util.ScreenUtils
import com.solvinix.mainapp.data.model.Plan
import com.solvinix.mainapp.main.R

class PriceItemAdapter(context: Context) : BaseListAdapter<Plan>(context) {
    /**
     * Because this is lateinit, reading it before setOnItemClickListener has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var onItemClickListener: PlanSelectListener
    /**
     * Plan prices lose the whole value, but pay-entry prices lose it after integer division by
     * 100. For example, 250 takes 2 off getPrice().
     */
    private var discount = 0
    /**
     * -1 means no card is selected, and selectPosition only clears an old card when the stored
     * value is not negative.
     */
    private var selectedPosition = -1
    /**
     * 0 means no pay method has been chosen. Only a positive value makes a selected auto plan look
     * for a matching auto-renew entry.
     */
    var payMethod = 0
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_package, parent, false)
        // If dp2px(12) is 36 px, a 1080 px screen gives each card (1080 - 108) / 2 = 486 px.
        val clContainer = view.findViewById<ConstraintLayout>(R.id.clContainer)
        // Leaves three AndroidUiUtils.dp2px(12) gaps and splits the rest between two cards in a row.
        ViewUtils.setWidth(clContainer, (ScreenUtils.getScreenWidth() - AndroidUiUtils.dp2px(12) * 3) / 2)
        return ContainerViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ContainerViewHolder
        val item = getItem(position) as Plan
        // Evaluated once per bind: the card's background. The click handler reads the plan's own
        // flag at click time and moves the selection (selectPosition).
        val isSelected = selectedPosition == position
        val clContainer = holder.findViewById<ConstraintLayout>(R.id.clContainer)
        clContainer.setBackgroundResource(if (isSelected) R.drawable.bg_package_selected_new else R.drawable.bg_package_unselected)
        
        val tvPlanTitle = holder.findViewById<TextView>(R.id.tvPlanTitle)
        tvPlanTitle.text = "元/${item.vip_expire_name}"
        
        val tvPrice = holder.findViewById<TextView>(R.id.tvPrice)
        ViewUtils.setTextStyle(tvPrice, 2)
        
        ViewUtils.setLines(holder.findViewById<TextView>(R.id.tvPlanTitle))
        
        // Auto plans take their prices from a matching pay entry. With no match, they fall back to
        // realPrice and oPrice and hide both labels.
        if (item.isAutoPlan) {
            if (isSelected && payMethod > 0) {
                // The entry must have the chosen pay method and also be auto-renewing.
                item.payDataList.firstOrNull { it.pay_method == payMethod && it.is_auto_renew }?.let {
                    // A getPrice() of 30 with a discount of 500 shows 30 - 5.
                    holder.findViewById<TextView>(R.id.tvPrice).text = (it.getPrice() - discount / 100).toString()
                    holder.findViewById<TextView>(R.id.tvOriginPrice).text = "原价¥${it.getOPrice()}"
                    ViewUtils.show(holder.findViewById<TextView>(R.id.tvBottomLabel))
                    holder.findViewById<TextView>(R.id.tvLabel).text = item.payUI.tag.auto_renew
                    ViewUtils.setVisible(holder.findViewById<TextView>(R.id.tvLabel), item.payUI.tag.auto_renew.isNotEmpty())
                } ?: run {
                    holder.findViewById<TextView>(R.id.tvPrice).text = (item.realPrice - discount).toString()
                    holder.findViewById<TextView>(R.id.tvOriginPrice).text = "原价¥${item.oPrice}"
                    ViewUtils.hide(holder.findViewById<TextView>(R.id.tvBottomLabel))
                    ViewUtils.hide(holder.findViewById<TextView>(R.id.tvLabel))
                }
            } else {
                // Unselected cards, and any card shown before a pay method is chosen, use the
                // entry marked is_default.
                item.payDataList.firstOrNull { it.is_default }?.let {
                    holder.findViewById<TextView>(R.id.tvPrice).text = (it.getPrice() - discount / 100).toString()
                    holder.findViewById<TextView>(R.id.tvOriginPrice).text = "原价¥${it.getOPrice()}"
                    ViewUtils.show(holder.findViewById<TextView>(R.id.tvBottomLabel))
                    holder.findViewById<TextView>(R.id.tvLabel).text = item.payUI.tag.auto_renew
                    ViewUtils.setVisible(holder.findViewById<TextView>(R.id.tvLabel), item.payUI.tag.auto_renew.isNotEmpty())
                } ?: run {
                    holder.findViewById<TextView>(R.id.tvPrice).text = (item.realPrice - discount).toString()
                    ViewUtils.hide(holder.findViewById<TextView>(R.id.tvLabel))
                    holder.findViewById<TextView>(R.id.tvOriginPrice).text = "原价¥${item.oPrice}"
                    ViewUtils.hide(holder.findViewById<TextView>(R.id.tvBottomLabel))
                    ViewUtils.hide(holder.findViewById<TextView>(R.id.tvLabel))
                }
            }
        } else {
            // Non-auto plans take their label text from tag.default rather than tag.auto_renew,
            // and they always hide the bottom label.
            holder.findViewById<TextView>(R.id.tvPrice).text = (item.realPrice - discount).toString()
            holder.findViewById<TextView>(R.id.tvOriginPrice).text = "原价¥${item.oPrice}"
            val tvLabel = holder.findViewById<TextView>(R.id.tvLabel)
            tvLabel.text = item.payUI.tag.default
            ViewUtils.setVisible(tvLabel, item.payUI.tag.default.isNotEmpty())
            ViewUtils.hide(holder.findViewById<TextView>(R.id.tvBottomLabel))
        }
        
        ViewUtils.setLines(holder.findViewById<TextView>(R.id.tvPlanTitle))
        
        // The handler is rebuilt on each bind, so it carries this bind's plan, position and
        // isSelected value.
        ViewUtils.setDebouncedClickListener(holder.itemView, PriceItemClickHandler(this, item, isSelected, position))
    }

    /**
     * Only stores the index; the plan flags stay as they are and nothing is redrawn.
     */
    fun setSelectedPosition(position: Int) {
        this.selectedPosition = position
    }

    /**
     * JvmName keeps this function apart, on the JVM, from the setter generated for the
     * onItemClickListener property.
     */
    @JvmName("onItemClickListener")
    fun setOnItemClickListener(listener: PlanSelectListener) {
        this.onItemClickListener = listener
    }

    fun setDiscount(discount: Int) {
        this.discount = discount
    }

    /**
     * This is renamed on the JVM because the payMethod property already generates
     * setPayMethod(Int).
     */
    @JvmName("applyPayMethod")
    fun setPayMethod(payMethod: Int) {
        this.payMethod = payMethod
    }

    /**
     * 选中指定位置项
     */
    fun selectPosition(position: Int) {
        // Picking the card that is already selected changes nothing and redraws nothing.
        if (selectedPosition == position) return
        val previous = selectedPosition
        selectedPosition = position
        // For example, with 2 selected, selectPosition(0) flags and redraws plan 0, then unflags
        // and redraws plan 2. Starting from -1, only position 0 changes.
        getItem(position)?.let { it.isSelected = true }
        notifyItemChanged(position)
        if (previous >= 0) {
            getItem(previous)?.let { it.isSelected = false }
            notifyItemChanged(previous)
        }
    }
}
