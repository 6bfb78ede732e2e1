/*
 * Fills a confirm dialog asking whether to hang up the current call; confirming runs
 * BackDialogPositiveAction, which reaches the fragment through this config's field.
 */
package com.solvinix.mainapp.aichat.presentation.voice

import com.app.base.widget.dialog.ConfirmDialog2

internal class BackDialogConfig(
    internal val fragment: AIChatSpeechFragment
) : (ConfirmDialog2) -> Unit {
    override fun invoke(dialog: ConfirmDialog2) {
        dialog.setTitle("")
        dialog.setMessage("要挂断当前通话吗?")
        dialog.setPositiveText("确定")
        dialog.setPositiveAction(BackDialogPositiveAction(this))
    }
}
