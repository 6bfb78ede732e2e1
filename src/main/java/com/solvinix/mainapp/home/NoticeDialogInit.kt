/*
 * Sets a notice message dialog's dismiss callback, so closing the dialog opens the bind page
 * through NoticeDismissAction.
 */
package com.solvinix.mainapp.home

import com.solvinix.mainapp.widget.dialog.MessageDialog

internal class NoticeDialogInit(
    val activity: HomeActivity
) : (MessageDialog) -> Unit {
    override fun invoke(it: MessageDialog) {
        it.onDismiss = NoticeDismissAction(this)
    }
}
