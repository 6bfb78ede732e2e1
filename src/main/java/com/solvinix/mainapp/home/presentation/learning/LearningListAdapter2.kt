/*
 * Shows a vertical list of course entries, each with a cover image, name, tag, price, watch-times
 * text and an optional square cover. onBindViewHolder fills each row from a ClassItemNewData item.
 * Taps on either cover image go to one OnItemClickListener, which must be set through
 * setOnItemClickListener.
 */
package com.solvinix.mainapp.home.presentation.learning

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.android.base.recycler.BaseListAdapter
import com.android.base.recycler.ContainerViewHolder
import com.android.base.imageloader.ImageLoader2
import com.android.base.utils.android.views.setOnClick
import com.android.base.utils.android.views.setVisible
import com.solvinix.mainapp.home.presentation.learning.data.ClassItemNewData
import com.solvinix.mainapp.main.R
import javax.inject.Inject

class LearningListAdapter2 @Inject constructor(
    host: Context
) : BaseListAdapter<Any>(host) {

    /**
     * Stays null until setOnItemClickListener is called, and cover taps do nothing until then. It
     * is read when the tap happens, so a listener set after binding still receives clicks.
     */
    private var listener: OnItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(this.context)
            .inflate(R.layout.adapter_learning_new2_entry_list, parent, false)
        return ContainerViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val containerViewHolder = (holder as ContainerViewHolder)
        // Stores the adapter position on the row view so code holding only itemView can find which
        // item it shows.
        containerViewHolder.itemView.tag = position
        // Every item is assumed to be a ClassItemNewData; any other item type throws
        // ClassCastException here.
        val data = getItem(position) as ClassItemNewData
        // The divider above a row is hidden for the first row only.
        containerViewHolder.findViewById<View>(R.id.topLineLearningNewClass).setVisible(position > 0)
        ImageLoader2.getInstance().load(
            containerViewHolder.findViewById<ImageView>(R.id.ivLearningNewClassCoverImg),
            data.course_cover
        )
        (containerViewHolder.findViewById<TextView>(R.id.tvLearningNewClassName)).text =
            data.course_name
        (containerViewHolder.findViewById<TextView>(R.id.labLearningNewClass)).apply {
            // An empty tag hides the label; a non-empty tag shows it.
            setVisible(data.course_tag.isNotEmpty())
            text = data.course_tag
        }
        // Whole amounts are shown without a fractional part
        val price: Number = if (data.amount / 100f == (data.amount / 100f).toInt().toFloat()) {
            // This uses integer division when amount is integral, so an amount of 1500 is shown as
            // 15 rather than 15.0.
            data.amount / 100
        } else {
            // An amount of 1999 fails the whole-number check and is shown as 19.99.
            data.amount / 100f
        }
        (containerViewHolder.findViewById<TextView>(R.id.tvLearningNewClassPrice)).text =
            price.toString()
        (containerViewHolder.findViewById<LinearLayout>(R.id.containerLearningNewClassPrice)).apply {
            // The whole price block is hidden when amount is zero or negative, whatever text was
            // set above.
            setVisible(data.amount > 0)
        }

        // The listener receives the row's item and its root view, not the tapped image.
        containerViewHolder.findViewById<ImageView>(R.id.ivLearningNewClassCoverImg).setOnClick {
            listener?.onItemClick(data, containerViewHolder.itemView)
        }
        containerViewHolder.findViewById<TextView>(R.id.tvLearningNewClassSaleDesc).text =
            data.watch_times

        containerViewHolder.findViewById<ImageView>(R.id.ivLearningNewClassAllSizeCoverImg)
            .apply {
                // The square cover is shown only when course_square_cover is non-empty. It is
                // still passed to the image loader below in both cases.
                setVisible(data.course_square_cover.isNotEmpty())
            }
        ImageLoader2.getInstance().load(
            containerViewHolder.findViewById<ImageView>(R.id.ivLearningNewClassAllSizeCoverImg),
            data.course_square_cover
        )
        // This is the same callback as the small cover, so either image opens the same item.
        containerViewHolder.findViewById<ImageView>(R.id.ivLearningNewClassAllSizeCoverImg)
            .setOnClick {
                listener?.onItemClick(data, containerViewHolder.itemView)
            }
    }

    fun setOnItemClickListener(onClick: OnItemClickListener) {
        listener = onClick
    }

    interface OnItemClickListener {
        fun onItemClick(data: ClassItemNewData, itemView: View)
    }
}
