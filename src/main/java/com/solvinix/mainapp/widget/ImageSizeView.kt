/*
 * Shows a title above a two-column grid of size strings, one of which is highlighted as selected,
 * and exposes that string through selectedSize. setData has to run before selectedSize is read,
 * because the adapter is lateinit and only created there; reading it earlier throws
 * UninitializedPropertyAccessException. The nested adapter owns both the list and the selected
 * index. A tap on a cell goes to selectPosition, which rebinds only the old and new cells so their
 * colors swap.
 */
package com.solvinix.mainapp.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.blankj.utilcode.util.ColorUtils
import com.android.base.recycler.BaseListAdapter
import com.android.base.recycler.ContainerViewHolder
import com.android.base.utils.android.views.ViewUtils
import com.solvinix.mainapp.main.R
import kotlinx.android.synthetic.main.image_size_view.view.*
import kotlinx.android.synthetic.main.item_image_size.*

class ImageSizeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs, 0) {
    private lateinit var itemAdapter: ItemAdapter

    init {
        View.inflate(context, R.layout.image_size_view, this)
    }

    val selectedSize: String
        get() = itemAdapter.selectedSize

    fun setData(title: String, sizes: List<String>) {
        // An empty title falls back to a fixed default label, so the header is never blank.
        tvTitle.text = if (title.isEmpty()) "图片尺寸" else title
        // A new adapter is built on each call, so any earlier selection is dropped and index 0 is
        // selected again.
        itemAdapter = ItemAdapter(context)
        rvImages.layoutManager = GridLayoutManager(rvImages.context, 2)
        rvImages.adapter = itemAdapter
        itemAdapter.updateItems(sizes)

        // Turn off all item animations
        rvImages.itemAnimator?.apply {
            this.addDuration = 0
            this.changeDuration = 0
            this.removeDuration = 0
            this.moveDuration = 0
            (this as SimpleItemAnimator).supportsChangeAnimations = false
        }
    }

    class ItemAdapter(context: Context) :
        BaseListAdapter<Any>(context) {
        private val sizes: MutableList<String> = mutableListOf()
        /**
         * Starts at 0, so the first size counts as selected before any tap.
         */
        private var selectedPosition = 0

        class ItemViewHolder(containerView: View) : ContainerViewHolder(containerView)

        override fun getItemCount(): Int {
            return sizes.size
        }

        override fun onBindViewHolder(viewHolder: ContainerViewHolder, position: Int) {
            viewHolder.apply {
                val size = sizes.get(position)
                // Each bind colors the cell from this comparison, so the highlight is derived from
                // selectedPosition and not stored in the view.
                val selected = selectedPosition == position
                tvSize.setBackgroundResource(if (selected)
                    R.drawable.bg_common_blue_radius_8 else R.drawable.bg_1a1b22_radius_8)
                tvSize.text = size
                tvSize.setTextColor(ColorUtils.getColor(if (selected)
                    R.color.main_bg_color else R.color.font_f6))
                // The click lambda captures the bind-time position, and it is replaced whenever
                // the row is rebound.
                ViewUtils.setClickAction(tvSize) {
                    selectPosition(position)
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContainerViewHolder {
            return ItemViewHolder(
                LayoutInflater.from(context).inflate(
                    R.layout.item_image_size,
                    parent, false
                )
            )
        }

        fun updateItems(list: List<String>) {
            sizes.clear()
            sizes.addAll(list)
            // Rebinds every row but leaves selectedPosition as it is, so it may point past the end
            // of a shorter list.
            notifyDataSetChanged()
        }

        /**
         * Throws IndexOutOfBoundsException if the list is empty or selectedPosition is beyond the
         * current list.
         */
        val selectedSize: String
            get() = sizes.get(selectedPosition)

        /**
         * A tap on the selected cell returns early. For example, with 0 selected, a tap on 3
         * notifies rows 0 and 3, and only those two are repainted.
         */
        fun selectPosition(position: Int) {
            if (selectedPosition == position) return
            var lastSelected = selectedPosition
            selectedPosition = position
            notifyItemChanged(lastSelected)
            notifyItemChanged(position)
        }
    }
}
