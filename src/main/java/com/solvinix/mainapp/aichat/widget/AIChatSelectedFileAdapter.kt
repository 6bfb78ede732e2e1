/*
 * Binds the attachments picked for an AI chat message, drawing each AIChatSelectedFileCardItemData
 * as an add-file button, an image thumbnail or a file row with its name, and passes taps to an
 * optional AIChatSelectedFileListener. onBindViewHolder reads the item's type, fileUrl,
 * isUploading, task and isUploadFail fields and sets the visibility, image and click handlers of
 * views in one shared row layout. Because rows are recycled, each bind resets the delete icon,
 * mask, image and file row before filling them.
 */
package com.solvinix.mainapp.aichat.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.android.base.imageloader.ImageLoader2
import com.android.base.imageloader.ImageResource
import com.android.base.recycler.BaseListAdapter
import com.android.base.recycler.ContainerViewHolder
import com.android.base.utils.android.views.gone
import com.android.base.utils.android.views.vClick
import com.android.base.utils.android.views.visible
import com.android.base.utils.android.views.visibleOrGone
import com.google.android.material.imageview.ShapeableImageView
import com.solvinix.mainapp.aichat.data.AIChatSelectedFileCardItemData
import com.solvinix.mainapp.main.R
import com.qmuiteam.qmui.layout.QMUIFrameLayout
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout

import logging.util.Logger

/**
 * The listener is nullable and every call to it goes through a safe call, so the adapter works
 * without one and taps then do nothing.
 */
class AIChatSelectedFileAdapter(
    context: Context,
    val listener: AIChatSelectedFileListener?
) : BaseListAdapter<Any>(context) {
    /**
     * Every row, whatever its item, uses adapter_item_chat_selected_file wrapped in a
     * ContainerViewHolder, which the cast in onBindViewHolder relies on.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ContainerViewHolder(
            LayoutInflater.from(context).inflate(
                R.layout.adapter_item_chat_selected_file, parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ContainerViewHolder

        holder.run {
            // Items of any other type match no branch, and the recycled row keeps whatever it
            // showed last.
            when (getItem(position)) {
                is AIChatSelectedFileCardItemData -> {
                    val item = getItem(position) as AIChatSelectedFileCardItemData

                    // 1.1 文件类型cell
                    val fileType = item.type

                    // Only the add-file button hides the delete icon; the mask is cleared here and
                    // shown again below only for an image whose fileUrl is still empty, so a
                    // recycled row never keeps a stale mask.
                    ivDelFile().visibleOrGone(fileType != 4)
                    ivAIChatImageMask().gone()
                    if (fileType == 4) {
                        // 1.2 添加文件按钮
                        llFile().gone()
                        ivAIChatImage().visible()
                        ImageLoader2.getInstance()
                            .display(ivAIChatImage(), ImageResource.ofResource(R.drawable.ic_add_file))
                        // The add button reports index -1, which lets the listener tell it apart
                        // from real rows, whose positions start at 0.
                        ivAIChatImage().vClick { listener?.onItemClick(-1) }
                    } else {
                        if (fileType == 1) { // 1.3 图片cell
                            ivAIChatImage().visible()
                            llFile().gone()

                            ImageLoader2.getInstance().display(ivAIChatImage(), ImageResource.ofUri(item.fileUri))

                            ivAIChatImageMask().visibleOrGone(item.fileUrl.isEmpty())
                        } else { // 1.4 文件cell
                            llFile().visible()
                            ivAIChatImage().gone()

                            ImageLoader2.getInstance()
                                .display(ivAIChatImage(), ImageResource.ofResource(R.drawable.icon_chat_file))

                            try {
                                if (item.fileUrl.isNotEmpty()) {
                                    // lastIndexOf returns -1 when there is no slash, so the whole
                                    // URL becomes the title. For example, "a/b/c.pdf" shows
                                    // "c.pdf". A trailing slash gives a blank name, and then the
                                    // title is cleared.
                                    val index = item.fileUrl.lastIndexOf("/")
                                    val substring =
                                        item.fileUrl.subSequence(index + 1, item.fileUrl.length)
                                    if (substring.trim().isNotEmpty()) {
                                        tvTitle().setText(substring)
                                    } else {
                                        tvTitle().setText("")
                                    }
                                } else {
                                    // An empty fileUrl shows the uploading text instead of a file
                                    // name.
                                    tvTitle().setText("文件正在上传...")
                                }
                            } catch (e: Exception) {
                                // A failure is only logged, and tvTitle then keeps the text from
                                // its last bind.
                                Logger.e("error: ${e}")
                            }
                        }

                        // 1.2 图片点击事件
                        ivAIChatImage().vClick { listener?.onItemClick(position) }
                        // 1.3 adapter点击事件
                        llFile().vClick { }
                        // 1.4 取消上传按钮
                        ivDelFile().vClick { _ ->
                            if (item.isUploading && item.task != null) {
                                // While an upload task exists and is running, the icon cancels it.
                                // Otherwise it asks the listener to delete the entry at this
                                // position: onPreviewClick removes it, onDeleteClick uploads again.
                                item.task?.cancel()
                            } else {
                                // These lambdas capture the item and the bind-time position; the
                                // isUploading and task check runs when the icon is tapped, not
                                // when the row is bound.
                                listener?.onPreviewClick(item, position)
                            }
                        }
                    }
                    // 1.5 上传失败的cell
                    container_upload_fail().visibleOrGone(item.isUploadFail)
                    // 1.6 上传失败的重试
                    container_upload_fail().vClick {
                        // The flag is read again at tap time, so a tap after the item stops
                        // failing but before the row is rebound does nothing.
                        if (item.isUploadFail) {
                            listener?.onDeleteClick(item, position)
                        }
                    }
                }
            }
        }
    }

    /**
     * Each helper looks up its view in itemView with findViewById on every call, with no caching,
     * so one bind repeats several lookups per view.
     */
    private fun ContainerViewHolder.tvTitle(): TextView {
        return itemView.findViewById(R.id.tvTitle)
    }

    private fun ContainerViewHolder.container_upload_fail(): QMUIFrameLayout {
        return itemView.findViewById(R.id.containerUploadFail)
    }

    private fun ContainerViewHolder.ivDelFile(): ImageView {
        return itemView.findViewById(R.id.ivDelFile)
    }

    private fun ContainerViewHolder.ivAIChatImage(): ShapeableImageView {
        return itemView.findViewById(R.id.ivAIChatImage)
    }

    private fun ContainerViewHolder.ivAIChatImageMask(): QMUIRoundFrameLayout {
        return itemView.findViewById(R.id.ivAIChatImageMask)
    }

    private fun ContainerViewHolder.llFile(): QMUIRoundLinearLayout {
        return itemView.findViewById(R.id.llFile)
    }
}
