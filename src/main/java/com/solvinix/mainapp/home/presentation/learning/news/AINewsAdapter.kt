/*
 * Binds AINewsItemData items to rows of a dated news timeline. Each row shows its title and its
 * HTML content, which HtmlBuilder turns into styled text. Each row also decides its timeline
 * decorations by comparing its own date with the previous item's date, so the list order sets
 * which rows show a date. A tap on the title is passed to one optional OnItemClickListener, stored
 * by setClickListener and read when the tap happens.
 */
package com.solvinix.mainapp.home.presentation.learning.news

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.android.base.recycler.BaseListAdapter
import com.android.base.recycler.ContainerViewHolder
import com.android.base.utils.android.views.ViewUtils
import com.solvinix.mainapp.home.presentation.learning.data.AINewsItemData
import com.solvinix.mainapp.main.R
import javax.inject.Inject
import lib.text.html.builder.HtmlBuilder

class AINewsAdapter @Inject constructor(
    host: Context
):BaseListAdapter<AINewsItemData>(host){

    private var clickListener: OnItemClickListener? = null

    interface OnItemClickListener{
        fun onItemClick(data:AINewsItemData)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContainerViewHolder {
        return ContainerViewHolder(
            LayoutInflater.from(context).inflate(R.layout.adapter_news_home,parent,false)
        )
    }

    override fun onBindViewHolder(viewHolder: ContainerViewHolder, position: Int) {
        val holderView = viewHolder
        holderView.itemView.tag = position
        val currentData = getItem(position) as AINewsItemData

        // The connector line above the marker appears only on the very first row.
        ViewUtils.visibleOrGone(holderView.findViewById(R.id.lineTopNews), position == 0)

        // The time point is shown only on the first item of each date
        val isShowTimePoint = if (position == 0){
            true
        }else if (position > 0){
            val lastData = getItem(position - 1) as AINewsItemData
            // If items 3 and 4 share a date, item 4 hides its marker and date, so a date appears
            // once for each run of equal dates.
            lastData.date != currentData.date
        }else{
            false
        }
        ViewUtils.visibleOrGone(holderView.findViewById(R.id.viewNewsTimePoint) as ImageView, isShowTimePoint)
        ViewUtils.visibleOrGone(holderView.findViewById(R.id.tvNewsTime) as TextView, isShowTimePoint)
        (holderView.findViewById(R.id.tvNewsTime) as TextView).apply {
            // date is a yyyyMMdd number; fall back to the raw value if it cannot be split
            text = try {
                "${currentData.date.toString().substring(0,4)}年" +
                        "${currentData.date.toString().substring(4,6)}月" +
                        "${currentData.date.toString().substring(6,8)}日"
            }catch (e:Exception){
                // A value with fewer than eight digits, such as a seven-digit one, makes substring
                // throw, and the unformatted number is shown instead.
                currentData.date.toString()
            }
        }

        (holderView.findViewById(R.id.tvNewsTitle) as TextView).apply {
            text = currentData.title
        }

        (holderView.findViewById(R.id.tvNewsContent) as TextView).apply {
            val spanned = HtmlBuilder().apply {
                open(currentData.content)
            }.build()
            // Removes trailing whitespace left at the end of the built text so no blank space
            // follows the content.
            text = spanned.trimEnd()
        }

        (holderView.findViewById(R.id.tvNewsTitle) as TextView).apply {
            // Only the title is clickable, and a tap does nothing until a listener has been set.
            ViewUtils.onClick(this) {
                clickListener?.onItemClick(currentData)
            }
        }
    }

    /**
     * Keeps a single listener, and a later call replaces the earlier one.
     */
    fun setClickListener(onClick: OnItemClickListener){
        this.clickListener = onClick
    }
}
