/*
 * Backs a grid of AIDrawWorks favorites whose cells are about half the screen wide. It keeps its
 * own list in items alongside the base adapter's data, and sizes each image from itemWidth and the
 * item's ratio. Image taps, favorite-icon taps and long presses all go to one
 * OnItemActionListener. Callers load data through setItems and drop entries through removeItem,
 * and both keep the two lists in step.
 */
package com.solvinix.mainapp.aidraw.presentation.history.list

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.log.Logger
import cn.gravity.android.AndroidUiUtils
import com.android.base.recycler.BaseListAdapter
import com.android.base.recycler.ContainerViewHolder
import com.android.base.imageloader.ImageLoader2
import com.android.base.utils.android.views.click
import com.android.base.utils.common.findIndexOf
import com.blankj.utilcode.util.ScreenUtils
import com.google.android.material.imageview.ShapeableImageView
import com.solvinix.mainapp.aidraw.data.AIDrawWorks
import com.solvinix.mainapp.main.R

class AIDrawFavoriteAdapter(context: Context) : BaseListAdapter<AIDrawWorks>(context) {

    /**
     * pos is the position captured at bind time and o is the AIDrawWorks bound there;
     * isFavoriteClick is true only for taps on the favorite icon.
     */
    interface OnItemActionListener {
        fun onItemAction(pos: Int, o: Any, isFavoriteClick: Boolean)
        fun onItemLongClick(pos: Int, o: Any)
    }

    /**
     * Local copy that getItemCount, getItem and onBindViewHolder read; setItems and removeItem
     * change it together with the base adapter's list.
     */
    private val items = arrayListOf<AIDrawWorks>()

    /**
     * Computed once when the adapter is built: half the screen width less AndroidUiUtils.dp2px(12).
     */
    private val itemWidth = ScreenUtils.getScreenWidth() / 2 - AndroidUiUtils.dp2px(12)

    private var listener: OnItemActionListener? = null

    override fun getItemCount() = items.size

    override fun getItem(position: Int) = items[position]

    override fun getItems() = items

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = (holder) as ContainerViewHolder
        viewHolder.itemView.tag = position

        val item = items[position]

        // Keeps itemWidth if a lookup below throws before the height is set; the value is handed
        // to the long-click listener.
        var finalH = itemWidth

        try {
            val lp = viewHolder.findView<ShapeableImageView>(R.id.ivImage).layoutParams
            // Keeps the item's ratio when the image is valid and is square otherwise; for example,
            // itemWidth 500 and whRate() 1.5 give a height of 750.
            val h = if (item.isImgValid()) itemWidth * item.whRate() else itemWidth.toFloat()
            lp.width = itemWidth
            lp.height = h.toInt()
            finalH = lp.height
            viewHolder.findView<ShapeableImageView>(R.id.ivImage).layoutParams = lp
            viewHolder.findView<ShapeableImageView>(R.id.ivImage).scaleType =
                ImageView.ScaleType.CENTER
            // The background colour stays as a placeholder until ImageLoader2 shows item.url, so a
            // recycled cell does not keep the previous picture.
            viewHolder.findView<ShapeableImageView>(R.id.ivImage).setImageResource(R.color.main_bg_color)
            ImageLoader2.getInstance()
                .display(viewHolder.findView<ShapeableImageView>(R.id.ivImage), item.url)
            viewHolder.findView<ImageView>(R.id.ivFavoriteIcon).setImageResource(
                if (item.favorite) R.drawable.ic_favorite_s else R.drawable.ic_favorite_n
            )

            viewHolder.findView<ShapeableImageView>(R.id.ivImage).click {
                listener?.onItemAction(position, item, false)
            }

            viewHolder.findView<ImageView>(R.id.ivFavoriteIcon).click {
                // Flips the flag on the model before notifying, so the listener gets the new
                // state; the icon image is reassigned only on a later bind.
                item.favorite = !item.favorite
                listener?.onItemAction(position, item, true)
            }

            viewHolder.findView<ShapeableImageView>(R.id.ivImage).setOnLongClickListener(
                AIDrawFavoriteLongClickListener(viewHolder, this, item, finalH, position)
            )

        } catch (e: Exception) {
            // Any failure while binding is logged and swallowed, which can leave the cell partly
            // set up.
            Logger.d("error: $e")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(context)
            .inflate(R.layout.adapter_ai_draw_favorite, parent, false)
        return ContainerViewHolder(v)
    }

    /**
     * With refresh, both lists are replaced by newData; without it, newData is appended to both.
     */
    fun setItems(newData: List<AIDrawWorks>, refresh: Boolean) {
        if (refresh) {
            items.clear()
        }
        items.addAll(newData)
        if (refresh) {
            setItems(newData)
        } else {
            addAllItems(newData)
        }
    }

    fun removeItem(item: AIDrawWorks) {
        // Matches by messageId rather than identity and removes only the first match; an unknown
        // item changes nothing.
        val index = items.findIndexOf { it.messageId == item.messageId }
        if (index >= 0) {
            items.removeAt(index)
            removeItemAt(index)
            // The full rebind also refreshes the positions captured by the click and long-click
            // listeners of the cells after the removed one.
            notifyDataSetChanged()
        }
    }

    /**
     * Returns the live list itself, so later changes show through it.
     */
    fun getDataList(): List<AIDrawWorks> = items

    fun getListener() = listener

    fun setOnItemActionListener(f: OnItemActionListener) {
        this.listener = f
    }
}
