/*
 * Holds the lingliCount and curDay that SignInSucDialog displays, plus an onDoubleGet callback
 * defaulting to a no-op.
 */
package com.solvinix.mainapp.signin.dialog

import android.content.Context
import com.app.base.widget.dialog.DialogBuilder

class SignInSucDialogBuilder(
    context: Context,
    val lingliCount: Int,
    val curDay: Int
) : DialogBuilder(context) {
    var onDoubleGet: () -> Unit = {}

}
