package com.app.base.widget.dialog

import android.content.Context
import com.app.base.R

/** Holds what a dialog is built from; each dialog's builder adds its texts and callbacks. */
open class DialogBuilder(val context: Context) {

    /** The dialog theme. */
    var style: Int = R.style.AppBaseDialogStyle
}
