/*
 * Dismisses whichever dialog it receives; used as a negative-button action.
 */
package com.solvinix.mainapp.aidraw.presentation.draw

import android.app.Dialog

internal object DismissDialogHandler : Function1<Dialog, Unit> {
    override fun invoke(dialog: Dialog) {
        dialog.dismiss()
    }
}
