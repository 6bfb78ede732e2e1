/*
 * Extends DialogBuilder with a description, count and level fixed at construction, plus three
 * optional callbacks that stay null until assigned.
 */
package com.solvinix.mainapp.home.presentation.dialog.tip

import android.content.Context
import com.app.base.widget.dialog.DialogBuilder

class TipDescDialogBuilder(context: Context, val desc: String, val count: Int, val level: Int) : DialogBuilder(context) {
    var confirmAction: (() -> Unit)? = null
    var cancelAction: (() -> Unit)? = null
    var moreAction: (() -> Unit)? = null
}
