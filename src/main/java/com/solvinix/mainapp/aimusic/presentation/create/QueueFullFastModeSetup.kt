/*
 * Carries the create page and the pending full, create and cover params, any of which may be null.
 * Invoked with a SimpleTipDialog, it sets a QueueFullFastModeConfirm over those params as the
 * dialog's onConfirm.
 */
package com.solvinix.mainapp.aimusic.presentation.create

import com.solvinix.mainapp.aimusic.data.AIMusicCreateParamsData
import com.solvinix.mainapp.aimusic.data.AIMusicFullParamsData
import com.solvinix.mainapp.home.presentation.dialog.tip.SimpleTipDialog

class QueueFullFastModeSetup(
    val fragment: AIMusicCreateBaseFragment, val fullParamsData: AIMusicFullParamsData?,
    val createParamsData: AIMusicCreateParamsData?,
    val coverParamsData: AIMusicCreateParamsData?
) : Function1<SimpleTipDialog, Unit> {
    override fun invoke(dialog: SimpleTipDialog) {
        dialog.onConfirm = QueueFullFastModeConfirm(this)
    }
}
