/*
 * A DialogBuilder carrying the code to display and an OK-tap callback that does nothing by
 * default.
 */
package com.solvinix.mainapp.home.presentation.dialog

import android.content.Context
import com.app.base.widget.dialog.DialogBuilder

class VipCodeExchangeDialogBuilder(
    context: Context,
    var vipCode: String
) : DialogBuilder(context) {

    var onGet: () -> Unit = {}
}
