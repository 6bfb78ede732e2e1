/*
 * Dialog callback that only dismisses the dialog it is given.
 */
package com.solvinix.mainapp.aivideo

import android.app.Dialog

internal object DismissDialogAction : Function1<Dialog, Unit> {
    override fun invoke(dialog: Dialog) {
        dialog.dismiss()
    }
}
