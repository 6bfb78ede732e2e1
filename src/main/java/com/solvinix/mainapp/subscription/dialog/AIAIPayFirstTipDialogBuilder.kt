/*
 * Builder carrying the confirm callback that AIPayFirstTipDialog runs after its OK button
 * dismisses it.
 */
package com.solvinix.mainapp.subscription.dialog

import android.content.Context
import com.app.base.widget.dialog.DialogBuilder

class AIAIPayFirstTipDialogBuilder(context: Context) : DialogBuilder(context) {
    var onConfirm: () -> Unit = {}
}
