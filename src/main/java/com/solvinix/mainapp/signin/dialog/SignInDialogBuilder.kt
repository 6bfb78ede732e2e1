/*
 * Collects the lingliCount and an onConfirm callback, a no-op by default, that SignInDialog reads.
 */
package com.solvinix.mainapp.signin.dialog

import android.content.Context
import com.app.base.widget.dialog.DialogBuilder

class SignInDialogBuilder(
    context: Context,
    val lingliCount: Int
) : DialogBuilder(context) {
    var onConfirm: () -> Unit = {}
}
