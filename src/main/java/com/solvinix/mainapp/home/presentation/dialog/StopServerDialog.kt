/*
 * A full-screen dialog that shows the image at the builder's imgUrl. Tapping the copy icon puts a
 * fixed service link on the clipboard and shows a confirmation toast. All setup runs in init, so
 * the image starts loading when the dialog is constructed.
 */
package com.solvinix.mainapp.home.presentation.dialog

import android.widget.ImageView
import com.android.base.imageloader.ImageLoader2
import com.android.base.utils.android.views.ViewUtils
import com.app.base.widget.dialog.BaseDialog
import com.app.base.widget.dialog.ToastUtils2
import com.blankj.utilcode.util.ClipboardUtils
import com.solvinix.mainapp.main.R

class StopServerDialog(builder: ImageDialogBuilder) : BaseDialog(
    builder.context,
    true,
    builder.style
) {
    init {
        setContentView(R.layout.dialog_stop_server)
        // A width and height of 1.0 make the dialog fill the window.
        setWidthPercent(1.0f)
        setHeightPercent(1.0f)
        ImageLoader2.get()
            .display(findViewById(R.id.ivStopServerMain), builder.imgUrl)
        ViewUtils.onClick(
            findViewById<ImageView>(R.id.ivStopServerCopy)
        ) {
            // The copied text is fixed here and does not come from the builder.
            ClipboardUtils.copyText("https://pc.service.example")
            ToastUtils2.show("复制成功")
        }
    }
}
