/*
 * Binds AIDrawHistory items into rows that show an optional category header, the title, the model
 * name and a horizontal strip of images. Each bind wires the row's content container to the held
 * click listener and to an AIDrawHistoryLongClickListener. Touches on the image strip are replayed
 * onto that container through AIDrawHistoryTouchListener, so presses on images reach the same
 * listeners. The click listener is read only when a click happens, but showHeader is read at bind
 * time, so changing it affects only rows bound afterwards.
 */
package com.solvinix.mainapp.aidraw.presentation.history.list

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.logging.Logger
import com.android.base.recycler.BaseListAdapter
import com.android.base.recycler.ContainerViewHolder
import com.android.base.imageloader.ImageLoader2
import com.android.base.utils.android.views.gone
import com.android.base.utils.android.views.onClick
import com.android.base.utils.android.views.visible
import com.android.base.utils.android.views.visibleOrGone
import com.google.android.material.imageview.ShapeableImageView
import com.solvinix.mainapp.aidraw.data.AIDrawHistory
import com.solvinix.mainapp.main.R
import javax.inject.Inject

/**
 * AI绘画全部绘制历史记录
 */
class AIDrawHistoryAdapter @Inject constructor(host: Fragment): BaseListAdapter<AIDrawHistory>(host.requireContext()) {
    private var clickListener: OnHistoryClickListener? = null
    /**
     * When false, the header view is left untouched rather than hidden, so it keeps whatever
     * visibility the layout or an earlier bind gave it.
     */
    private var showHeader = true

    fun getClickListener(): OnHistoryClickListener? = clickListener

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as ContainerViewHolder
        val history = getItem(position) as AIDrawHistory
        // Storing the item in the row's tag lets other code recover the history from the view
        // alone.
        holder.itemView.tag = history
        // Any exception while binding, including the NullPointerException a !! throws when a view
        // is missing, is only logged, which can leave the row partly bound.
        try {
            if (showHeader) {
                holder.findViewById2<TextView>(R.id.tvHeader)?.let {
                    val firstVisibleItemPos = position
                    // A header appears only at the first item of each run of equal categories: for
                    // categories A, A, B it is shown at positions 0 and 2 and hidden at 1.
                    it.visibleOrGone(firstVisibleItemPos == 0 || (firstVisibleItemPos > 0 && (getItem(firstVisibleItemPos - 1) as AIDrawHistory).category != history.category))
                    it.text = history.category
                }
            }
            holder.findViewById2<TextView>(R.id.tvTitle)!!.text = history.title
            holder.findViewById2<TextView>(R.id.tvModel)!!.text = history.model_name
            holder.findViewById2<ConstraintLayout>(R.id.containerContent)!!.onClick {
                clickListener?.onItemClick(history)
            }
            holder.findViewById2<ConstraintLayout>(R.id.containerContent)!!.setOnLongClickListener(
                AIDrawHistoryLongClickListener(holder, this, history, position))
            // A null or empty img_urls hides the strip, so a recycled row never shows images from
            // its previous item.
            history.img_urls?.let {
                if (it.isNotEmpty()) {
                    holder.findViewById2<RecyclerView>(R.id.rvDrawImages)!!.visible()
                    setupImageList(holder.findViewById2<RecyclerView>(R.id.rvDrawImages)!!, it, history)
                    holder.findViewById2<RecyclerView>(R.id.rvDrawImages)!!.setOnTouchListener(
                        AIDrawHistoryTouchListener(holder, this, history, position))
                } else {
                    holder.findViewById2<RecyclerView>(R.id.rvDrawImages)!!.gone()
                }
            } ?: run {
                holder.findViewById2<RecyclerView>(R.id.rvDrawImages)!!.gone()
            }
        } catch (e: Exception) {
            Logger.error("error: $e")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.adapter_ai_draw_history, parent, false)
        return ContainerViewHolder(view)
    }

    fun setClickListener(onClick: OnHistoryClickListener) {
        this.clickListener = onClick
    }

    fun setShowHeader(show: Boolean) {
        this.showHeader = show
    }

    /**
     * A new ImageListAdapter is built on every bind, so addImages starts from an empty list and a
     * recycled row's images do not pile up.
     */
    private fun setupImageList(view: RecyclerView, list: List<String>, history: AIDrawHistory) {
        val adapter = ImageListAdapter(context)
        view.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        view.adapter = adapter
        // A click on the strip's blank area is also treated as a click on the whole history item.
        view.onClick {
            clickListener?.onItemClick(history)
        }
        adapter.addImages(list)
    }

    /**
     * Keeps its own imageList and sizes itself from it through getItemCount, rather than using the
     * items of the base list.
     */
    class ImageListAdapter(context: Context): BaseListAdapter<String>(context) {
        private val imageList: ArrayList<String> = arrayListOf()

        override fun getItemCount(): Int = imageList.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            holder as ContainerViewHolder
            val item = imageList[position]
            ImageLoader2.instance().display(holder.findViewById2<ShapeableImageView>(R.id.ivImage), item)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(context).inflate(R.layout.item_ai_draw_mj, parent, false)
            return ContainerViewHolder(view)
        }

        /**
         * Appends without clearing and then refreshes every row, so calling it twice with the same
         * list shows each image twice.
         */
        fun addImages(list: List<String>) {
            imageList.addAll(list)
            notifyDataSetChanged()
        }
    }

    /**
     * onItemClick fires for taps on the row or on its image strip, and onItemLongClick also
     * receives the pressed view.
     */
    interface OnHistoryClickListener {
        fun onItemClick(history: AIDrawHistory)
        fun onItemLongClick(position: Int, history: AIDrawHistory, v: View)
    }

}
