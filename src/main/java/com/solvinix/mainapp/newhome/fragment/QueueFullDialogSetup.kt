package com.solvinix.mainapp.newhome.fragment

import com.solvinix.mainapp.home.presentation.dialog.tip.SecondaryTipDialog

/**
 * Sets the confirm and cancel actions on the queue-full tip dialog.
 */
class QueueFullDialogSetup(val fragment: NewHomeMusicFragment) : (SecondaryTipDialog) -> Unit {
    override fun invoke(dialog: SecondaryTipDialog) {
        // Both actions hold this setup, not the dialog, so they reach the fragment when tapped.
        dialog.setOnConfirm(SecondaryTipDialogSetupWithActions(this))
        dialog.setOnCancel(QueueFullCancelAction(this))
    }
}
