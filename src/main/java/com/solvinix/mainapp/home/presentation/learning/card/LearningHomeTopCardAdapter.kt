/*
 * Shows class entry groups as cards in a RecyclerView. onCreateViewHolder inflates one card
 * layout, and onBindViewHolder fills it with the group's icon and name and passes taps to the
 * optional listener. Items are typed Any, so only positions holding ClassEntryGroupData get bound.
 */
package com.solvinix.mainapp.home.presentation.learning.card

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.android.base.recycler.BaseListAdapter
import com.android.base.recycler.ContainerViewHolder
import com.android.base.imageloader.ImageLoader2
import com.android.base.utils.android.views.setOnClick
import com.android.base.utils.android.views.setVisible
import com.solvinix.mainapp.home.presentation.learning.data.ClassEntryGroupData
import com.solvinix.mainapp.main.R

class LearningHomeTopCardAdapter(
    context: Context,
    val listener: LearningHomeTopCardListener?
) : BaseListAdapter<Any>(context) {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as ContainerViewHolder
        // The type check guards the cast below; any other item type is skipped, and nothing in the
        // card is set for it.
        if (getItem(position) is ClassEntryGroupData) {
            // For the first position (0) the divider is hidden; for every later position it is
            // shown.
            val lineMidLearningHomeTop = holder.itemView.findViewById<View>(R.id.lineMidLearningHomeTop)
            // The divider is only shown above items after the first one
            lineMidLearningHomeTop.setVisible(position > 0)
            val data = getItem(position) as ClassEntryGroupData
            ImageLoader2.get().load(
                holder.itemView.findViewById<View>(R.id.ivLearningHomeTopImg) as ImageView,
                data.group_icon2
            )
            val textView = holder.itemView.findViewById<View>(R.id.ivLearningHomeTopDesc) as TextView
            textView.text = data.group_name
            holder.itemView.setOnClick {
                // With a null listener a tap does nothing; otherwise it receives the item captured
                // during this bind.
                listener?.onGroupClick(data)
            }
        }
    }

    /**
     * viewType is ignored, so every position gets the same card layout regardless of item type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ContainerViewHolder(
            LayoutInflater.from(context).inflate(
                R.layout.adapter_card_learning_home,
                parent,
                false
            )
        )
    }
}
