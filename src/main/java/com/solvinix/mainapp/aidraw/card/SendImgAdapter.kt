/*
 * Shows images that have already been sent. Each ImgUrlData row loads its url into a thumbnail
 * that is rounded once, when the holder is created, and marks which of role, style and all the
 * image is quoted for. Rows of any other type are left unbound.
 */
package com.solvinix.mainapp.aidraw.card

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import cn.gravity.android.AndroidUiUtils
import com.android.base.recycler.BaseListAdapter
import com.android.base.recycler.ContainerViewHolder
import com.android.base.imageloader.ImageLoader2
import com.android.base.utils.android.views.visibleOrGone
import com.google.android.material.imageview.ShapeableImageView
import com.solvinix.mainapp.aidraw.data.ImgUrlData
import com.solvinix.mainapp.main.R

/*** 已发送的图片
*/
class SendImgAdapter(context: Context) : BaseListAdapter<Any>(context) {

    /**
     * Inflates the row and rounds its thumbnail to 8 dp corners once per holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContainerViewHolder {
        val view = LayoutInflater.from(context).inflate(
            R.layout.adapter_card_aidraw_send_img, parent, false
        )
        val holder = ContainerViewHolder(view)
        (holder.findViewById2(R.id.ivAIDrawSendImg) as ShapeableImageView).let {
            AndroidUiUtils.setCornerRadius(it, AndroidUiUtils.dp2px(8.0f)) //view圆角
        }
        return holder
    }

    /**
     * The quote row appears only when quoteContent is non-empty. Each marker then shows its "True"
     * icon when quoteContent contains its word as a substring. For example, "style" alone shows
     * ivQuoteRole, ivQuoteStyleTrue and ivQuoteAll.
     */
    override fun onBindViewHolder(viewHolder: ContainerViewHolder, position: Int) {
        val item = getItem(position)
        if (item is ImgUrlData) {
            val itemWrapper = item
            // The image is loaded by plain URL through displayUrl, unlike the selected-image list,
            // which builds an ImageResource.
            ImageLoader2.getLoader().displayUrl(
                viewHolder.findViewById2(R.id.ivAIDrawSendImg) as ShapeableImageView,
                itemWrapper.url
            )

            (viewHolder.findViewById2(R.id.containerImgQuote) as LinearLayout).visibleOrGone(itemWrapper.quoteContent.isNotEmpty())
            (viewHolder.findViewById2(R.id.ivQuoteRole) as ImageView).visibleOrGone(!itemWrapper.quoteContent.contains("role"))
            (viewHolder.findViewById2(R.id.ivQuoteRoleTrue) as ImageView).visibleOrGone(itemWrapper.quoteContent.contains("role"))
            (viewHolder.findViewById2(R.id.ivQuoteStyle) as ImageView).visibleOrGone(!itemWrapper.quoteContent.contains("style"))
            (viewHolder.findViewById2(R.id.ivQuoteStyleTrue) as ImageView).visibleOrGone(itemWrapper.quoteContent.contains("style"))
            (viewHolder.findViewById2(R.id.ivQuoteAll) as ImageView).visibleOrGone(!itemWrapper.quoteContent.contains("all"))
            (viewHolder.findViewById2(R.id.ivQuoteAllTrue) as ImageView).visibleOrGone(itemWrapper.quoteContent.contains("all"))
        }
    }
}
