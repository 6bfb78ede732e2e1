/*
 * Shows one small tab image per VipBannersData item and reports taps on unselected tabs to the
 * given OnTabClickListener. selectedPosition changes only through setSelectedPosition, never on
 * tap, so a caller must call it for the highlight to follow.
 */
package com.solvinix.mainapp.subscription.card.banner

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.android.base.recycler.BaseListAdapter
import com.android.base.recycler.ContainerViewHolder
import com.android.base.imageloader.ImageLoaderProvider
import com.android.base.utils.android.views.ViewUtils
import com.solvinix.mainapp.data.model.VipBannersData
import com.solvinix.mainapp.main.R

class FunctionAdapter(context: Context, val onClick: OnTabClickListener):BaseListAdapter<Any>(context) {

    var selectedPosition = 0
        private set

    fun setSelectedPosition(position: Int) {
        // An unchanged index returns early without a redraw; otherwise a full rebind swaps icons,
        // e.g. moving from 0 to 2 rebinds item 0 with tab_normal_icon_s and item 2 with
        // tab_select_icon_s.
        if (position == selectedPosition) return
        selectedPosition = position
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(context).inflate(R.layout.adapter_top_banner, parent, false)
        return ContainerViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ContainerViewHolder
        val item = getItem(position)
        // Items of any other type get no binding here, so a recycled holder keeps what it last
        // showed.
        if (item is VipBannersData) {
            val bannerData = getItem(position) as VipBannersData
            // Only position 0 passes true, so only the first tab gets this view shown.
            ViewUtils.visibleOrGone(holder.findView(R.id.lineStartVipTopItemImg),position == 0)

            ImageLoaderProvider.getInstance().load(holder.findView(R.id.ivVipTopItemImg) as ImageView, if (selectedPosition == position)
                bannerData.tab_select_icon_s else bannerData.tab_normal_icon_s )
            (holder.findView(R.id.ivVipTopItemImg) as ImageView).apply {
                // The tap check reads selectedPosition at tap time against the position captured
                // at bind time.
                ViewUtils.setOnClick(this) {
                    // 仅在点击未选中的选项卡时回调
                    if (selectedPosition != position) {
                        onClick.onTabSelected(position)
                    }
                }
            }
        }

    }
}
