/*
 * Shows an AIDrawImageData's res_rel images as a horizontal, selectable strip. setData builds a
 * fresh AIDrawAdapter for rvImages, sets its select-all flag and delete mode, loads the images and
 * wraps the click lambda in CallbackItemSelectListener. Selection lives on each ImageData's
 * selected field, plus a cached allSelected flag that addImages applies to incoming items.
 * isAllSelected and selectAll only forward to the adapter, so both return false until setData has
 * run.
 */
package com.solvinix.mainapp.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.base.recycler.BaseListAdapter
import com.android.base.recycler.ContainerViewHolder
import com.android.base.imageloader.ImageLoader2
import com.android.base.utils.android.views.setOnClick
import com.android.base.utils.android.views.visibleIf
import com.solvinix.mainapp.home.presentation.creator.data.AIDrawImageData
import com.solvinix.mainapp.home.presentation.creator.data.ImageData
import com.solvinix.mainapp.main.R
import kotlinx.android.synthetic.main.ai_draw_image_list_view.view.*
import kotlinx.android.synthetic.main.item_ai_draw.*

class AIDrawImageListView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs, 0) {
    // Null until setData, and replaced on every setData call, so each call starts from a new flag
    // and an empty list.
    private var adapter: AIDrawAdapter? = null

    init {
        inflate(context, R.layout.ai_draw_image_list_view, this)
    }

    fun isAllSelected(): Boolean {
        return adapter?.isAllSelected() ?: false
    }

    // force is passed on as notify: with false the items change but rows already on screen are not
    // rebound. Returns true only when something changed.
    fun selectAll(selected: Boolean, force: Boolean): Boolean {
        return adapter?.setAllSelected(selected, force) ?: false
    }

    fun setData(
        listImageData: AIDrawImageData,
        showDelete: Boolean,
        selected: Boolean,
        onClick: (Int, Boolean) -> Unit
    ) {
        adapter = AIDrawAdapter(context)
        rvImages.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        rvImages.adapter = adapter
        // Runs before any images are added; addImages then gives them the cached flag.
        // setShowDelete(true) right after resets it to false, so selected only survives when
        // showDelete is false.
        adapter?.setAllSelected(selected, false)
        adapter?.setShowDelete(showDelete)
        // A null res_rel leaves the list empty, and an empty list counts as all selected in
        // isAllSelected.
        listImageData.res_rel?.let { adapter?.addImages(it) }
        adapter?.setCallback(CallbackItemSelectListener(onClick))
    }

    class AIDrawAdapter(context: Context) : BaseListAdapter<ImageData>(context) {
        private val imageList = arrayListOf<ImageData>()
        private var allSelected: Boolean = false
        private var showDelete: Boolean = false
        private var callback: ItemSelectListener? = null

        override fun getItemCount(): Int {
            return imageList.size
        }

        /**
         * Appends unless clear is true. The passed ImageData objects are themselves marked
         * selected while the cached flag is set, so after setAllSelected(true, …) every later
         * batch arrives checked.
         */
        fun addImages(list: List<ImageData>, clear: Boolean = false) {
            if (clear) {
                imageList.clear()
            }
            if (allSelected) list.forEach { it.selected = true }
            imageList.addAll(list)
            notifyDataSetChanged()
        }

        override fun onBindViewHolder(viewHolder: ContainerViewHolder, position: Int) {
            val data = imageList[position]
            viewHolder.run {
                // Prefer the thumbnail, fall back to the full image
                val url = if (TextUtils.isEmpty(data.thumb_url)) data.url else data.thumb_url
                ImageLoader2.getLoader().display(ivImage, url)
                delImage.isChecked = data.selected
                vMask.visibleIf(delImage.isChecked)
                // The checkbox is hidden unless delete mode is on, so selection toggles are only
                // reachable in that mode.
                delImage.visibleIf(showDelete)
                // Toggles only this item and leaves the cached allSelected flag as it was. The
                // callback gets the bound position with true for a checkbox tap, while an image
                // tap below reports false.
                delImage.setOnClick {
                    data.selected = !data.selected
                    vMask.visibleIf(data.selected)
                    callback?.onItemSelected(position, true)
                }
                ivImage.setOnClick {
                    callback?.onItemSelected(position, false)
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContainerViewHolder {
            return ContainerViewHolder(
                LayoutInflater.from(context).inflate(
                    R.layout.item_ai_draw, parent, false
                )
            )
        }

        /**
         * Returns true for an empty list.
         */
        fun isAllSelected(): Boolean {
            for (item in imageList) {
                if (!item.selected) {
                    return false
                }
            }
            return true
        }

        fun setCallback(callback: ItemSelectListener) {
            this.callback = callback
        }

        interface ItemSelectListener {

            fun onItemSelected(position: Int, selected: Boolean)
        }

        /**
         * Compares against the cached flag and the items; toggles made in onBindViewHolder
         * never update the flag. Returns whether anything changed.
         */
        fun setAllSelected(select: Boolean, notify: Boolean): Boolean {
            // Example: the flag is false, every item is unselected and select is false, so it
            // returns false without doing anything. If one item had been toggled on in the UI, the
            // loop runs and clears it.
            if (allSelected == select && imageList.all { it.selected == select }) {
                return false
            }
            allSelected = select
            imageList.forEach {
                it.selected = select
            }
            if (notify) {
                notifyDataSetChanged()
            }
            return true
        }

        /**
         * Returns false and keeps the selections when the mode is unchanged. Any change clears
         * every selection and the flag but does not notify; in setData, the addImages call that
         * follows rebinds the rows.
         */
        fun setShowDelete(show: Boolean): Boolean {
            if (showDelete == show) {
                return false
            }
            showDelete = show
            allSelected = false
            imageList.forEach {
                it.selected = false
            }
            return true
        }
    }

    // Adapts a (position, selected) lambda to ItemSelectListener, so setData can take a plain
    // function.
    class CallbackItemSelectListener(val callback: (position: Int, selected: Boolean) -> Unit) : AIDrawAdapter.ItemSelectListener {
        override fun onItemSelected(position: Int, selected: Boolean) {
            callback.invoke(position, selected)
        }
    }
}
