/*
 * Calls the popup listener's onModify when clicked, if a listener is set, then dismisses the
 * popup.
 */
package com.solvinix.mainapp.aichat.presentation.dialog

import android.view.View

// History Operation Popup Functions

class HistoryOperationPopupOnClick1(private val popup: AIHistoryOperationPop) : Function1<View, Unit> {

    override fun invoke(view: View) {
        popup.listener?.onModify()
        popup.dismiss()
    }
}
