/*
 * Calls the listener's onDelete on click, if a listener is set, then dismisses the popup.
 */
package com.solvinix.mainapp.aichat.presentation.dialog

import android.view.View

class HistoryOperationPopupOnClick2(private val popup: AIHistoryOperationPop) : Function1<View, Unit> {

    override fun invoke(view: View) {
        popup.listener?.onDelete()
        popup.dismiss()
    }
}
