/*
 * Binds the list of images picked for an AI drawing. Each row loads the item's imgUri into a
 * rounded thumbnail, shows an upload-failure overlay and quote markers, and forwards delete, retry
 * and tap events to the optional SelectedImgListener with the item and its bound position.
 * Rounding happens once when a holder is created. Visibility and click handlers are reset on every
 * bind, so recycled rows keep nothing from earlier items.
 */
package com.solvinix.mainapp.aidraw.card

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import cn.gravity.android.AndroidUiUtils
import com.android.base.recycler.BaseListAdapter
import com.android.base.recycler.ContainerViewHolder
import com.android.base.imageloader.ImageLoader2
import com.android.base.imageloader.ImageResource
import com.android.base.utils.android.views.onClick
import com.android.base.utils.android.views.visibleOrGone
import com.google.android.material.imageview.ShapeableImageView
import com.solvinix.mainapp.aidraw.data.AIDrawSelectedImgCardItemData
import com.solvinix.mainapp.main.R
import com.qmuiteam.qmui.layout.QMUIFrameLayout

/*** AI绘图模块 - 已选图片列表适配器。

*/
class AIDrawSelectedImgAdapter(
    context: Context,
    val listener: SelectedImgListener?
) : BaseListAdapter<Any>(context) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContainerViewHolder {
        val view = LayoutInflater.from(context).inflate(
            R.layout.adapter_card_aidraw_selected_img, parent, false
        )
        val holder = ContainerViewHolder(view)
        (holder.findViewById2(R.id.ivAIDrawSelectedImg) as ShapeableImageView).let {
            // Rounding is done here rather than in onBindViewHolder, so it runs once per holder
            // and is kept when the holder is recycled.
            AndroidUiUtils.setCornerRadius(it, AndroidUiUtils.dp2px(8.0f))
        }
        return holder
    }

    /**
     * Each of the role, style and all markers shows either its plain icon or its "True" icon,
     * chosen by a substring check on quoteContent. For example, "role,all" shows ivQuoteRoleTrue,
     * ivQuoteStyle and ivQuoteAllTrue. The quote row itself follows showQuoteContent, not whether
     * quoteContent is empty.
     */
    override fun onBindViewHolder(viewHolder: ContainerViewHolder, position: Int) {
        val item = getItem(position)
        // Items of any other type are skipped, which leaves the recycled row's views as they were.
        if (item is AIDrawSelectedImgCardItemData) {
            val itemWrapper = item.imgUri
            ImageLoader2.getLoader().display(
                viewHolder.findViewById2(R.id.ivAIDrawSelectedImg) as ShapeableImageView,
                ImageResource.create(itemWrapper)
            )
            // The start divider shows only at index 0. The end divider shows only at index 4, the
            // fifth row, whatever the list size.
            viewHolder.findViewById2<View>(R.id.lineStart).visibleOrGone(position == 0)
            viewHolder.findViewById2<View>(R.id.lineEnd).visibleOrGone(position + 1 == 5)

            (viewHolder.findViewById2(R.id.ivDelSelectedImg) as ImageView).onClick { listener?.onImageDelete(item, position) }
            (viewHolder.findViewById2(R.id.containerUploadFail) as QMUIFrameLayout).visibleOrGone(item.isUploadFail)
            (viewHolder.findViewById2(R.id.containerUploadFail) as QMUIFrameLayout).onClick { listener?.onRetryUpload(item, position) }
            (viewHolder.findViewById2(R.id.ivAIDrawSelectedImg) as ShapeableImageView).onClick { listener?.onImageClick(item, position) }

            (viewHolder.findViewById2(R.id.containerImgQuote) as LinearLayout).visibleOrGone(item.showQuoteContent)
            (viewHolder.findViewById2(R.id.ivQuoteRole) as ImageView).visibleOrGone(!item.quoteContent.contains("role"))
            (viewHolder.findViewById2(R.id.ivQuoteRoleTrue) as ImageView).visibleOrGone(item.quoteContent.contains("role"))
            (viewHolder.findViewById2(R.id.ivQuoteStyle) as ImageView).visibleOrGone(!item.quoteContent.contains("style"))
            (viewHolder.findViewById2(R.id.ivQuoteStyleTrue) as ImageView).visibleOrGone(item.quoteContent.contains("style"))
            (viewHolder.findViewById2(R.id.ivQuoteAll) as ImageView).visibleOrGone(!item.quoteContent.contains("all"))
            (viewHolder.findViewById2(R.id.ivQuoteAllTrue) as ImageView).visibleOrGone(item.quoteContent.contains("all"))
        }
    }
}
