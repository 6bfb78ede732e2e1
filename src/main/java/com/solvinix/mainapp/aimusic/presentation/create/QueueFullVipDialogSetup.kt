/*
 * Wires a SecondaryTipDialog for the queue-full case: confirm closes queueFullDialog and opens
 * subscription, while cancel opens the agent page built from AgentData(9).
 */
package com.solvinix.mainapp.aimusic.presentation.create

import com.solvinix.mainapp.home.presentation.dialog.tip.SecondaryTipDialog

class QueueFullVipDialogSetup(val fragment: AIMusicCreateBaseFragment) :
    Function1<SecondaryTipDialog, Unit> {
    override fun invoke(dialog: SecondaryTipDialog) {
        dialog.onConfirm = QueueFullOpenSubscribe(this)
        dialog.onCancel = QueueFullOpenVipRights(this)
    }
}
