/*
 * Builder that carries the image URL for ImgDialog, plus a confirm callback that does nothing by
 * default.
 */
package com.solvinix.mainapp.setting.dialog

import android.content.Context
import com.app.base.widget.dialog.DialogBuilder

class ImgDialogBuilder(
    context: Context,
    val imgUrl :String
) : DialogBuilder(context) {



    var onConfirm : () -> Unit = {}
}
