/*
 * Holds the callback GiftCountDialog runs for its OK button; by default it does nothing.
 */
package com.solvinix.mainapp.home.presentation.dialog

import android.content.Context
import com.app.base.widget.dialog.DialogBuilder

class GiftCountDialogBuilder(context: Context): DialogBuilder(context) {

    var onConfirm: () -> Unit = { }

}
