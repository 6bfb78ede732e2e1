/*
 * RecyclerView adapter for horizontal assistant cards built from CardData. Each card shows a
 * rounded thumbnail, a title and a hot count, and a tap passes the card to
 * CardClickListener.onCardSelected. Per-view styling is done once when a holder is created, while
 * per-item data is written on every bind.
 */
package com.solvinix.mainapp.home.presentation.card

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.android.base.imageloader.ImageLoader2
import com.android.base.recycler.BaseListAdapter
import com.android.base.recycler.ContainerViewHolder
import com.android.base.utils.android.views.click
import com.google.android.material.imageview.ShapeableImageView
import com.solvinix.mainapp.data.model.CardData
import com.solvinix.mainapp.main.R
import cn.gravity.android.AndroidUiUtils

// 横向卡片RV
class HomeAssistantCardAdapter(context: Context, internal val listener: CardClickListener?) : BaseListAdapter<Any>(context){

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val view = LayoutInflater.from(context).inflate(R.layout.adapter_home_assistant,parent,false)
    val holder = ContainerViewHolder(view)
    // 图片圆角 8dp
    AndroidUiUtils.setCornerRadius(holder.findViewById2<ShapeableImageView>(R.id.ivHomeAssistantImg), AndroidUiUtils.dp2px(8.0f))
    return holder
  }

  override fun onBindViewHolder(holderBase: RecyclerView.ViewHolder, position: Int) {
    val holder = holderBase as ContainerViewHolder
    holder.itemView.tag = position
    // An item that is not CardData makes this cast throw, and a null item skips binding.
    val itemData = getItem(position) as CardData?
    if (null != itemData){

      ImageLoader2.getInstance().displayWithPlaceholder(holder.findViewById2(R.id.ivHomeAssistantImg) as ShapeableImageView,itemData.thumbUrl,AndroidUiUtils.defaultImageOptions(R.color.bg_1))
      holder.findViewById2<TextView>(R.id.tvHomeAssistantTitle).text = itemData.title
      holder.itemView.click {
        listener?.onCardSelected(itemData)
      }

      (holder.findViewById2(R.id.hotCard) as HotCard).showHotCount(itemData.hotCount)

    }
  }
}
