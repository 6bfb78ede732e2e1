/*
 * Binds the grid of chosen images. Each item is either an add slot (type 88888) or a picked file
 * shown from its local URI. Every bind reattaches click handlers for add, preview, delete and
 * re-upload, each built from the item, this adapter and the position. The nullable listener is a
 * public field.
 */
package com.solvinix.mainapp.aivideo.card

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.android.base.recycler.BaseListAdapter
import com.android.base.recycler.ContainerViewHolder
import com.android.base.imageloader.ImageLoader2
import com.android.base.imageloader.ImageResource
import com.android.base.utils.android.views.gone
import com.android.base.utils.android.views.onClick
import com.android.base.utils.android.views.visible
import com.android.base.utils.android.views.visibleOrGone
import com.google.android.material.imageview.ShapeableImageView
import com.solvinix.mainapp.aivideo.data.AIVideoUploadMultipleCardItemData
import com.solvinix.mainapp.main.R
import com.qmuiteam.qmui.layout.QMUIFrameLayout
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout

class AIVideoSelectedImgAdapter(
    context: Context, val listener: SelectedImgListener?
) : BaseListAdapter<Any>(context) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ContainerViewHolder

        // The list holds Any, so a row whose item is not AIVideoUploadMultipleCardItemData is not
        // bound at all and keeps whatever its recycled view last showed.
        if (getItem(position) is AIVideoUploadMultipleCardItemData) {
            val data = getItem(position) as AIVideoUploadMultipleCardItemData
            viewHolder.findViewById2<ShapeableImageView>(R.id.ivAIVideoMultipleImage).visible()
            val userType = data.type
            // Only the add slot hides the delete icon, so every picked file can be removed.
            viewHolder.findViewById2<ImageView>(R.id.ivDelFile).visibleOrGone(userType != 88888)
            // Type 88888 marks the slot that adds a new image
            if (userType == 88888) {
                // In the add slot the image and its mask are hidden and only the add icon is
                // shown.
                viewHolder.findViewById2<ShapeableImageView>(R.id.ivAIVideoMultipleImage).gone()
                viewHolder.findViewById2<QMUIRoundFrameLayout>(R.id.ivAIVideoMultipleImageMask).gone()
                viewHolder.findViewById2<ImageView>(R.id.ivAIVideoMultipleImageAdd).visible()
                viewHolder.findViewById2<ImageView>(R.id.ivAIVideoMultipleImageAdd)
                    .onClick(block = SelectedImgAddClickHandler(this, position))
            } else {
                viewHolder.findViewById2<ImageView>(R.id.ivAIVideoMultipleImageAdd).gone()
                viewHolder.findViewById2<ShapeableImageView>(R.id.ivAIVideoMultipleImage).visible()
                // The picture comes from the local fileUri; fileUrl is used only to decide whether
                // the mask is shown.
                ImageLoader2.instance().loadSource(viewHolder.findViewById2<ShapeableImageView>(R.id.ivAIVideoMultipleImage), ImageResource.fromUri(data.fileUri))
                // The mask covers the image while fileUrl is empty and hides once fileUrl holds
                // any text.
                viewHolder.findViewById2<QMUIRoundFrameLayout>(R.id.ivAIVideoMultipleImageMask)
                    .visibleOrGone(data.fileUrl.isEmpty())
                viewHolder.findViewById2<ShapeableImageView>(R.id.ivAIVideoMultipleImage)
                    .onClick(block = SelectedImgPreviewHandler(data, this, position))
            }
            // This handler is set for the add slot too, but its icon is gone there, so it receives
            // no taps.
            viewHolder.findViewById2<ImageView>(R.id.ivDelFile)
                .onClick(block = SelectedImgRemoveHandler(data, this, position))
            // The failure overlay shows only when isUploadFail is true; its handler is set in
            // every case, but a gone view gets no clicks.
            viewHolder.findViewById2<QMUIFrameLayout>(R.id.containerUploadFail)
                .visibleOrGone(data.isUploadFail)
            viewHolder.findViewById2<QMUIFrameLayout>(R.id.containerUploadFail)
                .onClick(block = SelectedImgReuploadHandler(data, this, position))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.adapter_item_ai_video_selected_img, parent, false)
        return ContainerViewHolder(view)
    }
}
