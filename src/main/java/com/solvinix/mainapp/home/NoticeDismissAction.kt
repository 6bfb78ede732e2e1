/*
 * The notice dialog's dismiss callback, which opens the bind page through the activity held by its
 * NoticeDialogInit.
 */
package com.solvinix.mainapp.home

internal class NoticeDismissAction(
    private val dialogInit: NoticeDialogInit
) : () -> Unit {
    override fun invoke() {
        dialogInit.activity.mainNavigator.openBindPage()
    }

}
