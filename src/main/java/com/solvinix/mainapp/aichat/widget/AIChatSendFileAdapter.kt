/*
 * Binds the strings attached to a sent chat message, showing each as an image loaded from its URL
 * when contentType is "image_url" and otherwise as a file row titled with its last path segment.
 * The content type and the isSelected sizing flag are fixed per adapter when it is built, so every
 * row in one adapter takes the same branch. Only image rows get a click handler, which passes the
 * bind-time position to the optional OnItemClickListener.
 */
package com.solvinix.mainapp.aichat.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cn.gravity.android.AndroidUiUtils

import com.android.base.imageloader.ImageLoader2
import com.android.base.imageloader.ImageResource
import com.android.base.recycler.BaseListAdapter
import com.android.base.recycler.ContainerViewHolder
import com.android.base.utils.android.views.gone
import com.android.base.utils.android.views.setSize
import com.android.base.utils.android.views.vClick
import com.android.base.utils.android.views.visible
import com.google.android.material.imageview.ShapeableImageView
import com.solvinix.mainapp.main.R
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout

import logging.util.Logger

class AIChatSendFileAdapter(
    context: Context,
    val listener: OnItemClickListener?,
    private val contentType: String?,
    private val isSelected: Boolean,
) : BaseListAdapter<Any>(context) {
    /**
     * All rows share the item_file layout in a ContainerViewHolder, which the cast on binding
     * depends on.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ContainerViewHolder(
            LayoutInflater.from(context).inflate(
                R.layout.item_file, parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ContainerViewHolder

        holder.run {
            // Items that are not String match no branch, and the recycled row is left as it was.
            when (getItem(position)) {
                is String -> {
                    val item = getItem(position) as String
                    // A null contentType, or any other value, takes the file branch.
                    if (this@AIChatSendFileAdapter.contentType == "image_url") {
                        // Unselected rows force the image to AndroidUiUtils.dp2px(60) in both dimensions with
                        // center crop. Selected rows keep the layout's own size and scale type.
                        if (!isSelected) {
                            ivImage().setSize(AndroidUiUtils.dp2px(60), AndroidUiUtils.dp2px(60))
                            ivImage().scaleType = ImageView.ScaleType.CENTER_CROP
                        }
                        // Image rows show ivImageHolder along with ivImage, and the file branch
                        // hides both.
                        ivImageHolder().visible()
                        ivImage().visible()
                        llFile().gone()

                        ImageLoader2.getInstance().display(ivImage(), ImageResource.ofUrl(item))

                        // position is captured at bind time and passed unchanged to the listener.
                        ivImage().vClick { listener?.onItemClick(position) }
                    } else {
                        llFile().visible()
                        ivImage().gone()
                        ivImageHolder().gone()

                        ImageLoader2.getInstance()
                            .display(ivImage(), ImageResource.ofResource(R.drawable.icon_chat_file))

                        try {
                            // An empty string skips naming entirely, so tvTitle keeps the text
                            // from the row's previous bind.
                            if (item.isNotEmpty()) {
                                // With no slash the index is -1 and the whole string is the name.
                                // For example, "x/y/report.doc" gives "report.doc". A blank
                                // segment clears the title.
                                val index = item.lastIndexOf("/")
                                val substring = item.subSequence(index + 1, item.length)
                                if (substring.trim().isNotEmpty()) {
                                    tvTitle().setText(substring)
                                } else {
                                    tvTitle().setText("")
                                }
                            }
                        } catch (e: Exception) {
                            // Errors are only logged and leave the title unchanged.
                            Logger.e("error: ${e}")
                        }
                    }
                }
            }
        }
    }

    /**
     * Views are looked up with findViewById on each call rather than held by the holder.
     */
    private fun ContainerViewHolder.tvTitle(): TextView {
        return itemView.findViewById(R.id.tvTitle)
    }

    private fun ContainerViewHolder.ivImage(): ShapeableImageView {
        return itemView.findViewById(R.id.ivImage)
    }

    private fun ContainerViewHolder.ivImageHolder(): ShapeableImageView {
        return itemView.findViewById(R.id.ivImageHolder)
    }

    private fun ContainerViewHolder.llFile(): QMUIRoundLinearLayout {
        return itemView.findViewById(R.id.llFile)
    }
}
