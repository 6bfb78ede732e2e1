/*
 * Extends DialogBuilder with three optional no-argument callbacks, each null until a caller
 * assigns it, so any caller must invoke them with safe calls.
 */
package com.solvinix.mainapp.home.presentation.dialog.tip

import android.content.Context
import com.app.base.widget.dialog.DialogBuilder

class TipCallbackDialogBuilder(context: Context) : DialogBuilder(context) {
    var goVipAction: (() -> Unit)? = null
    var closeAction: (() -> Unit)? = null
    var goLingliAction: (() -> Unit)? = null
}
