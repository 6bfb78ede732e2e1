package com.solvinix.mainapp.home.presentation.dialog

import android.content.Context
import com.app.base.widget.dialog.DialogBuilder

/**
 * Carries the praise prompt's tip visibility, off by default, and a confirm callback that does
 * nothing by default.
 */
class GuidePraiseDialogBuilder(context: Context) : DialogBuilder(context) {
    var tipVisible: Boolean = false
    var onConfirm: () -> Unit = {}
}
