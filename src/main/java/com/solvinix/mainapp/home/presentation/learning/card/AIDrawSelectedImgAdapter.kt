/*
 * Shows a horizontal strip of selected images, each loaded from its URI. A strip item has a delete
 * button, a retry overlay shown when the upload failed, and a row of quote indicators. Taps go to
 * the optional SelectedImgActionListener together with the item and the position captured at bind
 * time. When the listener is null, every tap is ignored.
 */
package com.solvinix.mainapp.home.presentation.learning.card

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import cn.gravity.android.AndroidUiUtils
import com.android.base.recycler.BaseListAdapter
import com.android.base.recycler.ContainerViewHolder
import com.android.base.imageloader.ImageLoader2
import com.android.base.imageloader.ImageResource
import com.android.base.utils.android.views.setOnClick
import com.android.base.utils.android.views.setVisible
import com.google.android.material.imageview.ShapeableImageView
import com.solvinix.mainapp.aidraw.data.AIDrawSelectedImgCardItemData
import com.solvinix.mainapp.main.R
import com.qmuiteam.qmui.layout.QMUIFrameLayout

class AIDrawSelectedImgAdapter(
    context: Context,
    val listener: SelectedImgActionListener?
) : BaseListAdapter<Any>(context) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(this.context)
            .inflate(R.layout.adapter_card_aidraw_selected_img, parent, false)
        val viewHolder = ContainerViewHolder(view)
        viewHolder.findViewById<ShapeableImageView>(R.id.ivAIDrawSelectedImg).apply {
            // The 8dp corner radius is applied once per created view rather than on every bind.
            AndroidUiUtils.setCornerRadius(this, AndroidUiUtils.dp2px(8f))
        }
        return viewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = (holder as ContainerViewHolder)
        // Items that are not AIDrawSelectedImgCardItemData are skipped. The recycled view keeps
        // whatever it showed before.
        if (getItem(position) !is AIDrawSelectedImgCardItemData) return
        val data = getItem(position) as AIDrawSelectedImgCardItemData
        ImageLoader2.getInstance().loadResource(
            viewHolder.findViewById<ShapeableImageView>(R.id.ivAIDrawSelectedImg),
            ImageResource.fromUri(data.imgUri)
        )

        // The leading spacer appears only before the first item.
        viewHolder.findViewById<View>(R.id.lineStart).setVisible(position == 0)
        // The trailing spacer appears only at index 4, the fifth slot, whatever the actual list
        // size is.
        viewHolder.findViewById<View>(R.id.lineEnd).setVisible(position + 1 == 5)

        viewHolder.findViewById<ImageView>(R.id.ivDelSelectedImg).setOnClick {
            // The position comes from this bind, so it reflects the list as it was when the row
            // was last bound.
            listener?.onDeleteClick(data, position)
        }

        viewHolder.findViewById<QMUIFrameLayout>(R.id.containerUploadFail).apply {
            // The failure overlay is shown only while isUploadFail is true, and tapping it
            // triggers onRetryClick.
            this.setVisible(data.isUploadFail)
        }

        viewHolder.findViewById<QMUIFrameLayout>(R.id.containerUploadFail).setOnClick {
            listener?.onRetryClick(data, position)
        }

        viewHolder.findViewById<ShapeableImageView>(R.id.ivAIDrawSelectedImg).setOnClick {
            listener?.onImageClick(data, position)
        }

        viewHolder.findViewById<LinearLayout>(R.id.containerImgQuote).apply {
            // Hiding the quote row does not stop the indicator toggling below, so the icons are
            // already correct if the row is shown later.
            this.setVisible(data.showQuoteContent)
        }

        // Each keyword drives a pair of icons, and exactly one icon of each pair is visible. For
        // example, quoteContent "role,style" shows ivQuoteRoleTrue, ivQuoteStyleTrue and the plain
        // ivQuoteAll. The check is a substring test, not an exact match.
        viewHolder.findViewById<ImageView>(R.id.ivQuoteRole).apply {
            this.setVisible(!data.quoteContent.contains("role"))
        }
        viewHolder.findViewById<ImageView>(R.id.ivQuoteRoleTrue).apply {
            this.setVisible(data.quoteContent.contains("role"))
        }

        viewHolder.findViewById<ImageView>(R.id.ivQuoteStyle).apply {
            this.setVisible(!data.quoteContent.contains("style"))
        }
        viewHolder.findViewById<ImageView>(R.id.ivQuoteStyleTrue).apply {
            this.setVisible(data.quoteContent.contains("style"))
        }

        viewHolder.findViewById<ImageView>(R.id.ivQuoteAll).apply {
            this.setVisible(!data.quoteContent.contains("all"))
        }
        viewHolder.findViewById<ImageView>(R.id.ivQuoteAllTrue).apply {
            this.setVisible(data.quoteContent.contains("all"))
        }

    }
}
