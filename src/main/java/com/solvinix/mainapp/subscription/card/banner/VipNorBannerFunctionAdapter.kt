/*
 * Same tab-row behaviour as FunctionAdapter but inflates adapter_nor_banner and loads the larger
 * tab_select_icon or tab_normal_icon URLs. The index is held in selectedPosition, and taps report
 * positions to the listener without changing that index.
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

class VipNorBannerFunctionAdapter(context: Context, val onClick: OnTabClickListener):BaseListAdapter<Any>(context) {

    var selectedPosition = 0
        private set

    fun setSelectedPosition(position: Int) {
        // Repeating the current index returns without notifying; a new index triggers a full
        // rebind so the old and new tabs swap icons, e.g. 1 to 3 redraws both.
        if (position == selectedPosition) return
        selectedPosition = position
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(context).inflate(R.layout.adapter_nor_banner, parent, false)
        return ContainerViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ContainerViewHolder
        val item = getItem(position)
        // Non-VipBannersData items are skipped, leaving the holder unbound.
        if (item is VipBannersData) {
            val bannerData = getItem(position) as VipBannersData
            // True only for position 0, so the first tab alone gets this view visible.
            ViewUtils.visibleOrGone(holder.findView(R.id.lineStartVipNorItemImg),position == 0)
            ImageLoaderProvider.getInstance().load(holder.findView(R.id.ivVipNorItemImg) as ImageView, if (selectedPosition == position)
                bannerData.tab_select_icon else bannerData.tab_normal_icon )
            (holder.findView(R.id.ivVipNorItemImg) as ImageView).apply {
                // Position here is fixed when the item was bound, while selectedPosition is read
                // when the tap happens.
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
