/*
 * Positive-button callback of the hang-up dialog; ignores the dialog and stops speech on the
 * config's fragment.
 */
package com.solvinix.mainapp.aichat.presentation.voice

import android.app.Dialog

internal class BackDialogPositiveAction(
    private val config: BackDialogConfig
) : (Dialog) -> Unit {

    override fun invoke(dialog: Dialog) {
        config.fragment.stopSpeech()
    }

}
