/*
 * Holds the callback BindWXDialog runs on a container tap; by default it does nothing.
 */
package com.solvinix.mainapp.home.presentation.dialog

import android.content.Context
import com.app.base.widget.dialog.DialogBuilder

class BindWXDialogBuilder(context: Context): DialogBuilder(context) {

    var onBind: () -> Unit = { }

}
