/*
 * Binds CardData items into creator_item rows, filling thumbnail, title, hot count and
 * description, and forwards a tap on a row's root to the CreatorItemClickListener. Items are read
 * through the base adapter's getItem, and setOnItemClickListener must be called before any row is
 * tapped.
 */
package com.solvinix.mainapp.home.presentation.creator

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.gravity.android.AndroidUiUtils
import com.android.base.recycler.BaseListAdapter
import com.android.base.recycler.ContainerViewHolder
import com.android.base.imageloader.ImageLoader2
import com.android.base.utils.android.views.ViewUtils
import com.solvinix.mainapp.data.model.CardData
import com.solvinix.mainapp.main.R
import kotlinx.android.synthetic.main.creator_item.*

class CreatorItemAdapter(context: Context) : BaseListAdapter<CardData>(context){
    private val dataList = mutableListOf<CardData>()

    // The click lambda captures the position and item as they were at bind time, so a row only
    // reports new values after it is bound again.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ContainerViewHolder
        val item = getItem(position) as CardData
        // The default creator icon is shown until the thumbnail loads.
        ImageLoader2.getInstance().display(viewHolder.ivCreator,item.thumbUrl,AndroidUiUtils.defaultImageOptions(R.drawable.icon_creator_default))
        // Reading the lateinit listener throws if setOnItemClickListener was never called.
        ViewUtils.onClick(viewHolder.clItemRoot) { onItemClickListener.onItemClick(position, item) }
        viewHolder.tvTitle.text = item.title
        ViewUtils.applyStyle(viewHolder.tvTitle)
        viewHolder.hotCard.showHotCount(item.hotCount)
        viewHolder.tvDescription.text = item.desc
    }


    // Inflating with attachToRoot false lets the RecyclerView attach the row itself while the
    // parent still supplies layout params.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return CreatorItemViewHolder(LayoutInflater.from(context).inflate(R.layout.creator_item, parent, false)
        )
    }

    // Adds nothing to ContainerViewHolder; views such as ivCreator and tvTitle are found through
    // the creator_item synthetic imports.
    class CreatorItemViewHolder(containerView: View):ContainerViewHolder(containerView)

    // 定义点击回调接口
    interface CreatorItemClickListener {
        fun onItemClick(position: Int,data:CardData)
    }

    // 在Adapter中添加回调字段
    internal lateinit var onItemClickListener: CreatorItemClickListener

    fun setOnItemClickListener(listener: CreatorItemClickListener) {
        onItemClickListener = listener
    }

}
