/*
 * Binds SkillItemData items into rows inflated from adapter_skill_list, showing a cover image
 * loaded through ImageLoader2, the title and a content-type icon. Each row's click is passed to an
 * optional OnSkillClickListener. That listener is read at click time, so one registered after rows
 * are bound still receives their clicks.
 */
package com.solvinix.mainapp.home.presentation.learning.skill

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.android.base.recycler.BaseListAdapter
import com.android.base.recycler.ContainerViewHolder
import com.android.base.imageloader.ImageLoader2
import com.android.base.utils.android.views.onClick
import com.android.base.utils.android.views.visibleOrGone
import com.solvinix.mainapp.home.presentation.learning.data.SkillItemData
import com.solvinix.mainapp.main.R
import javax.inject.Inject

class AISkillListListAdapter @Inject constructor(
    host: Context
) : BaseListAdapter<Any>(host) {

    /**
     * Stays null until setOnClickListener is called; while it is null, row clicks do nothing.
     */
    private var onClickListener: OnSkillClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContainerViewHolder {
        val viewHolder = LayoutInflater.from(context).inflate(
            R.layout.adapter_skill_list,
            parent, false
        )
        return ContainerViewHolder(viewHolder)
    }

    override fun onBindViewHolder(viewHolder: ContainerViewHolder, position: Int) {
        // 用tag存放position
        viewHolder.itemView.tag = position

        // Items are held as Any, but every bound item must be a SkillItemData, or this cast throws
        // ClassCastException.
        val item = getItem(position) as SkillItemData
        ImageLoader2.of()
            .display(
                viewHolder.findViewById2(R.id.ivSkillListCoverImg) as ImageView,
                item.cover_url
            )
        (viewHolder.findViewById2(R.id.tvSkillListTitle) as TextView).apply {
            text = item.title
        }
        (viewHolder.findViewById2(R.id.ivSkillListType) as ImageView).apply {
            // Only the exact value "video" gets the video icon; any other value, including unknown
            // types, gets the article icon.
            val skillIconResId = if (item.content_type == "video") {
                R.drawable.icon_skill_type_video
            } else {
                R.drawable.icon_skill_type_article
            }
            setImageResource(skillIconResId)
        }

        val ivSkillListTypeImg =
            viewHolder.findViewById2(R.id.ivSkillListType) as ImageView
        // An empty content_type hides the icon, so the article icon chosen above never shows for
        // empty types.
        ivSkillListTypeImg.visibleOrGone(item.content_type.isNotEmpty())

        // The handler is set again on each bind and captures this bind's item, so a recycled row
        // reports its current item.
        viewHolder.itemView.onClick { // listen Item click
            onClickListener?.let { clickListener ->
                clickListener.onSkillClick(item, viewHolder.itemView)
            }
        }

    }

    /**
     * Being a fun interface, it can be passed as a Kotlin lambda.
     */
    fun interface OnSkillClickListener {
        /**
         * item click
         *
         * @param data 点击的item条目数据
         * @param view 点击的view
         */
        fun onSkillClick(data: SkillItemData, view: View)

    }

    fun setOnClickListener(onClick: OnSkillClickListener) {
        this.onClickListener = onClick
    }

}
