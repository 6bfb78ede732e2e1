/*
 * Binds the complaint's selected images into horizontal rows. Each row shows its image by URI, a
 * delete button and a retry overlay, and taps on these are reported to the optional listener.
 * Items that are not AIDrawSelectedImgCardItemData are left unbound. Each holder's image view gets
 * an 8dp corner radius once, when the holder is created.
 */
package com.solvinix.mainapp.setting.card

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import cn.gravity.android.AndroidUiUtils
import com.android.base.recycler.BaseListAdapter
import com.android.base.recycler.ContainerViewHolder
import com.android.base.imageloader.ImageLoader2
import com.android.base.imageloader.ImageResource
import com.android.base.utils.android.views.ViewUtils
import com.google.android.material.imageview.ShapeableImageView
import com.solvinix.mainapp.aidraw.data.AIDrawSelectedImgCardItemData
import com.solvinix.mainapp.main.R

class ComplainSelectedImgAdapter(
    context: Context,
    val listener: ComplainSelectedImgListener?
) : BaseListAdapter<Any>(context) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(
            R.layout.adapter_card_complain_selected_img, parent, false
        )
        val holder = ContainerViewHolder(view)
        val ivAdapterSelectedImg = holder.findViewById<ShapeableImageView>(R.id.ivComplainSelectedImg)
        AndroidUiUtils.setCornerRadius(ivAdapterSelectedImg, AndroidUiUtils.dp2px(8f))
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ContainerViewHolder
        val data = getItem(position)
        val itemData = data as? AIDrawSelectedImgCardItemData ?:return
        ImageLoader2.instance().display(viewHolder.findViewById(R.id.ivComplainSelectedImg), ImageResource.ofUri(itemData.imgUri))
        // The start line shows only on the first row. The end line shows only on position 4, the
        // fifth row, so a list with fewer than five rows shows no end line.
        ViewUtils.setVisible(viewHolder.findViewById(R.id.lineStart), position == 0)
        ViewUtils.setVisible(viewHolder.findViewById(R.id.lineEnd), position + 1 == 5)
        val ivDelSelectedImg = viewHolder.findViewById<ImageView>(R.id.ivComplainDelSelectedImg)
        // The position passed to the listener is the one this row had when it was bound.
        ViewUtils.setOnClick(ivDelSelectedImg) { listener?.onImageDelete(itemData, position) }
        // The failure overlay's visibility follows isUploadFail, and a tap on the overlay requests
        // a retry for this item.
        ViewUtils.setVisible(viewHolder.findViewById(R.id.containerUploadFail), itemData.isUploadFail)
        ViewUtils.setOnClick(viewHolder.findViewById(R.id.containerUploadFail)) { listener?.onImageRetry(itemData, position) }
        // The mask stays visible for as long as imgHttpUrl is empty.
        ViewUtils.setVisible(viewHolder.findViewById(R.id.ivComplainImageMask), itemData.imgHttpUrl.isEmpty())
    }
}
