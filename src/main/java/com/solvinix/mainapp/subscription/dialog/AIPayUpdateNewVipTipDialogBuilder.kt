/*
 * Builder that adds nothing to DialogBuilder; AIPayUpdateNewVipTipDialog reads its context and
 * style.
 */
package com.solvinix.mainapp.subscription.dialog

import android.content.Context

import com.app.base.widget.dialog.DialogBuilder

class AIPayUpdateNewVipTipDialogBuilder(
    context: Context,
) : DialogBuilder(context = context) {

}
