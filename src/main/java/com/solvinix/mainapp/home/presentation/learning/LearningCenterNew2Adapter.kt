/*
 * Binds course items into rows of the learning list, each showing a cover, name, optional tag,
 * price, watch text and optional square cover. Both cover images report taps through
 * clickListener, which stays null until setOnItemClickListener is called, so taps before then do
 * nothing. Items are held as Any? and cast when bound.
 */
package com.solvinix.mainapp.home.presentation.learning

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.android.base.recycler.BaseListAdapter
import com.android.base.recycler.ContainerViewHolder
import com.android.base.imageloader.ImageLoader2
import com.android.base.utils.android.views.onClick
import com.android.base.utils.android.views.visibleOrGone
import com.solvinix.mainapp.home.presentation.learning.data.ClassItemNewData
import com.solvinix.mainapp.main.R
import javax.inject.Inject

class LearningCenterNew2Adapter @Inject constructor(host: Context) :
    BaseListAdapter<Any?>(host) {

    /**
     * Shared by every bound row, and replaced rather than added to by setOnItemClickListener.
     */
    var clickListener: ItemClickListener? = null

    fun interface ItemClickListener {
        fun onItemClick(data: ClassItemNewData, view: View)
    }

    fun setOnItemClickListener(onClick: ItemClickListener) {
        clickListener = onClick
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContainerViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.adapter_learning_new2_entry_list, parent, false)
        return ContainerViewHolder(view)
    }

    override fun onBindViewHolder(holder: ContainerViewHolder, position: Int) {
        // Set on each bind, so a recycled row's tag always reflects its current position.
        holder.itemView.tag = position
        // Every item must be a ClassItemNewData; any other element in the Any? list throws
        // ClassCastException here.
        val item = getItem(position) as ClassItemNewData
        holder.findViewById2<View>(R.id.topLineLearningNewClass)
            .visibleOrGone(position > 1)
        ImageLoader2.instance().display(
            holder.findViewById2(R.id.ivLearningNewClassCoverImg),
            item.course_cover
        )
        holder.findViewById2<TextView>(R.id.tvLearningNewClassName).text = item.course_name

        holder.findViewById2<TextView>(R.id.labLearningNewClass)
            .visibleOrGone(item.course_tag.length > 0)
        holder.findViewById2<TextView>(R.id.labLearningNewClass).text = item.course_tag

        // 有小数部分时显示小数，否则显示整数
        val price = if ((item.amount / 100f).toInt().toFloat() != item.amount / 100f) {
            item.amount / 100f
        } else {
            item.amount / 100
        }

        holder.findViewById2<TextView>(R.id.tvLearningNewClassPrice).text = "$price"
        // A zero or negative amount hides the whole price container, though its text is still set
        // above.
        holder.findViewById2<LinearLayout>(R.id.containerLearningNewClassPrice)
            .visibleOrGone(item.amount > 0)

        // Each bind sets a fresh click handler, so a recycled row reports the item it currently
        // shows.
        holder.findViewById2<ImageView>(R.id.ivLearningNewClassCoverImg).onClick {
            clickListener?.onItemClick(
                item,
                holder.findViewById2<ImageView>(R.id.ivLearningNewClassCoverImg)
            )
        }

        holder.findViewById2<TextView>(R.id.tvLearningNewClassSaleDesc).text = item.watch_times

        // Hidden when course_square_cover is empty; display is still called afterwards either way.
        holder.findViewById2<ImageView>(R.id.ivLearningNewClassAllSizeCoverImg)
            .visibleOrGone(item.course_square_cover.length > 0)
        ImageLoader2.instance().display(
            holder.findViewById2(R.id.ivLearningNewClassAllSizeCoverImg),
            item.course_square_cover
        )
        // Taps on the square cover pass the regular cover view, not this one, to the listener.
        holder.findViewById2<ImageView>(R.id.ivLearningNewClassAllSizeCoverImg).onClick {
            clickListener?.onItemClick(
                item,
                holder.findViewById2<ImageView>(R.id.ivLearningNewClassCoverImg)
            )
        }
    }
}
