/*
 * Bottom sheet that shows a start image, an optional end image and the prompt text from
 * builder.data. Each view is hidden when its value is empty. A long press on the prompt triggers a
 * PromptCopyListener bound to this dialog.
 */
package com.solvinix.mainapp.aivideo.dialog

import android.widget.TextView
import com.android.base.imageloader.ImageLoader2
import com.android.base.utils.android.views.setVisible
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.imageview.ShapeableImageView
import com.solvinix.mainapp.main.R

/**
 * 作品详情弹窗
 */
class AIVideoPromptDetailDialog(
    val builder: DialogArgs
) : BottomSheetDialog(builder.context, R.style.bottom_sheet_dialog) {
    init {
        setContentView(R.layout.dialog_ai_video_prompt_detail)
        // Falls back from image_url to video_single_image, then to thumbnail_url, and takes the
        // first non-empty one. For example, an empty image_url with a set video_single_image uses
        // video_single_image. If all three are empty, the start image is hidden.
        var url = builder.data.image_url
        if (url.isEmpty()) {
            url = builder.data.video_single_image
            if (url.isEmpty()) {
                url = builder.data.thumbnail_url
            }
        }
        findViewById<ShapeableImageView>(R.id.ivVideoExtendPromptStartImg)!!.apply {
            setVisible(url.isNotEmpty())
            ImageLoader2.getInstance().load(this, url)
        }
        findViewById<ShapeableImageView>(R.id.ivVideoExtendPromptEndImg)!!.apply {
            val endUrl = builder.data.image_end_url
            setVisible(endUrl.isNotEmpty())
            ImageLoader2.getInstance().load(this, endUrl)
        }
        findViewById<TextView>(R.id.tvVideoExtendPromptText)!!.apply {
            setVisible(builder.data.prompt.isNotEmpty())
            text = builder.data.prompt
            setOnLongClickListener(PromptCopyListener(this@AIVideoPromptDetailDialog))
        }
    }
}
