/*
 * Calls the listener's onTop on click, when a listener is set, then dismisses the popup.
 */
package com.solvinix.mainapp.aichat.presentation.dialog

import android.view.View

class HistoryOperationPopupOnClick3(private val popup: AIHistoryOperationPop) : Function1<View, Unit> {

    override fun invoke(view: View) {
        popup.listener?.onTop()
        popup.dismiss()
    }
}
