/*
 * RecyclerView adapter for the complaint history list. Each row shows the complaint text, a status
 * label and a matching icon. It also shows a tip view that appears only for finished complaints,
 * and a horizontal strip of attachment images built with the nested ComplainImageAdapter. Clicks
 * on the tip view go to the listener given to setItemClickListener. Touches on the image strip are
 * passed on to the row container.
 */
package com.solvinix.mainapp.setting

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.base.imageloader.ImageLoader2
import com.android.base.recycler.BaseListAdapter
import com.android.base.recycler.ContainerViewHolder
import com.android.base.utils.android.views.clickWithHandler
import com.android.base.utils.android.views.setVisible
import com.android.base.utils.android.views.updateLeftIcon
import com.google.android.material.imageview.ShapeableImageView
import com.solvinix.mainapp.main.R
import com.solvinix.mainapp.setting.data.COMPLAIN_STATUS_DONE
import com.solvinix.mainapp.setting.data.COMPLAIN_STATUS_ING
import com.solvinix.mainapp.setting.data.COMPLAIN_STATUS_RECIVE
import com.solvinix.mainapp.setting.data.ComplainHistoryItemData
import log.core.Logger
import javax.inject.Inject

class ComplainHistoryAdapter @Inject constructor(host: Fragment): BaseListAdapter<ComplainHistoryItemData>(context = host.requireContext()) {

    interface ItemClickListener {
        fun onItemClick(view: View)
    }

    /**
     * Stays null until setItemClickListener is called; tip clicks before then do nothing.
     */
    private var itemClickListener: ItemClickListener? = null

    fun setItemClickListener(onClick: ItemClickListener) {
        itemClickListener = onClick
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContainerViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.adapter_complain_history_list, parent, false)
        return ContainerViewHolder(view)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onBindViewHolder(viewHolder: ContainerViewHolder, position: Int) {
        val item = getItem(position) as ComplainHistoryItemData
        // The row view's tag holds the bound item and is replaced whenever the holder is reused
        // for another position.
        viewHolder.itemView.tag = item

        try {
            var tvContent: TextView = viewHolder.findViewById(R.id.tvComplainItemContent)
            tvContent.text = item.content

            val tvStatus: TextView = viewHolder.findViewById(R.id.tvComplainItemStatus)
            tvStatus.text =
                when (item.status) {
                    COMPLAIN_STATUS_RECIVE -> "已接收"
                    COMPLAIN_STATUS_ING -> "处理中"
                    COMPLAIN_STATUS_DONE -> "已处理"
                    else -> { "已接收" }
                }

            // This is the same view as tvStatus, so the icon is drawn to the left of the status
            // text.
            var tvStatusIcon: TextView = viewHolder.findViewById(R.id.tvComplainItemStatus)
            tvStatusIcon.updateLeftIcon(
                when (item.status) {
                    COMPLAIN_STATUS_RECIVE -> R.drawable.icon_complain_recive
                    COMPLAIN_STATUS_ING -> R.drawable.icon_complain_ing
                    COMPLAIN_STATUS_DONE -> R.drawable.icon_complain_done
                    else -> R.drawable.icon_complain_recive
                }
            )

            val ivClose: ImageView = viewHolder.findViewById(R.id.tvComplainItemTip)
            ivClose.setVisible(item.status == COMPLAIN_STATUS_DONE)

            // Read at click time, so a listener set after binding still gets the click; the
            // callback gets the tip view itself, not the item.
            ivClose.clickWithHandler {
                itemClickListener?.onItemClick(viewHolder.findViewById(R.id.tvComplainItemTip))
            }

            val rvImages: RecyclerView = viewHolder.findViewById(R.id.rvComplainImages)
            // Hidden when there are no attachments, but an adapter is still created and attached.
            rvImages.setVisible(item.attachments.isNotEmpty())
            // A new image adapter is made on each bind, so images from a row this holder showed
            // earlier do not carry over, even though addImages appends.
            val imageAdapter = ComplainImageAdapter(context)
            rvImages.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            rvImages.adapter = imageAdapter
            imageAdapter.addImages(item.attachments)

            // Every touch on the image strip goes to the row container's onTouchEvent, and its
            // result is returned as whether the touch was consumed, so presses on images act as
            // presses on the row.
            rvImages.setOnTouchListener(object : View.OnTouchListener {
                override fun onTouch(v: View, event: MotionEvent?): Boolean {
                    val containerComplainItemContent: ConstraintLayout = viewHolder.findViewById(R.id.containerComplainItemContent)
                    return containerComplainItemContent.onTouchEvent(event)
                }

            })

        } catch (e: Exception) {
            // Any exception is logged and swallowed, so a row can be left half bound with values
            // from its last use.
            Logger.e("error: ${e.toString()}")
        }
    }

    /**
     * Keeps its own imageList instead of the base adapter's data, so getItemCount is overridden to
     * count that list.
     */
    class ComplainImageAdapter(context: Context): BaseListAdapter<String>(context = context) {

        private val imageList: ArrayList<String> = arrayListOf()

        fun addImages(list: List<String>) {
            // Appends instead of replacing, so passing the same list twice shows every image
            // twice; notifyDataSetChanged then redraws all rows.
            imageList.addAll(list)
            this@ComplainImageAdapter.notifyDataSetChanged()
        }

        override fun getItemCount(): Int {
            return imageList.size
        }

        override fun onBindViewHolder(viewHolder: ContainerViewHolder, position: Int) {
            val item = imageList[position]

            val ivComplainImg: ShapeableImageView = viewHolder.findViewById(R.id.ivComplainImg)
            // Each entry is handed to ImageLoader2 as the source to load into the rounded image
            // view.
            ImageLoader2.get().load(ivComplainImg, item)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContainerViewHolder {
            val view = LayoutInflater.from(context).inflate(R.layout.item_complain_img, parent, false)
            return ContainerViewHolder(view)
        }

    }
}
