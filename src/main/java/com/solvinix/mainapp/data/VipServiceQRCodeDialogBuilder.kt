/*
 * Adds three assignable callbacks to DialogBuilder; each defaults to an empty lambda, so calling
 * an unset one does nothing.
 */
package com.solvinix.mainapp.data

import android.content.Context
import com.app.base.widget.dialog.DialogBuilder

class VipServiceQRCodeDialogBuilder(context: Context) : DialogBuilder(context) {

    var onClose: (Boolean) -> Unit = {}
    var onGet: () -> Unit = {}
    var onGetWithDismiss: () -> Unit = {}
}
