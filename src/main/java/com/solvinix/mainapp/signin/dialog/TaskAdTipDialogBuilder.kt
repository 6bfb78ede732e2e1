/*
 * Holds the count the tip dialog shows and its confirm callback, which does nothing by default.
 */
package com.solvinix.mainapp.signin.dialog

import android.content.Context
import com.app.base.widget.dialog.DialogBuilder

class TaskAdTipDialogBuilder(context: Context, val lingliCount: Int) :
    DialogBuilder(context) {
    var onConfirm: () -> Unit = {}
}
