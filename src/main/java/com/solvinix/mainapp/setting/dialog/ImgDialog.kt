/*
 * Full-screen dialog built from an ImgDialogBuilder. It takes the builder's context and style,
 * loads the builder's image URL into its image view through ImageLoader2, and dismisses itself
 * when the close button is tapped.
 */
package com.solvinix.mainapp.setting.dialog

import android.widget.ImageView
import com.android.base.imageloader.ImageLoader2
import com.android.base.utils.android.views.ViewUtils
import com.app.base.widget.dialog.BaseDialog
import com.solvinix.mainapp.main.R

class ImgDialog(builder: ImgDialogBuilder) : BaseDialog(
    builder.context,
    false,
    builder.style
) {

    init {
        setContentView(R.layout.dialog_img)
        setWidthPercent(1f)
        setHeightPercent(1f)
        findViewById<ImageView>(R.id.btnImgMainClose).also {
            ViewUtils.onClick(it) {
                dismiss()
            }
        }
        ImageLoader2.getInstance().display(findViewById<ImageView>(R.id.ivImgMain), builder.imgUrl)
    }

}
