package com.solvinix.mainapp.aimusic.presentation.create

import com.solvinix.mainapp.home.presentation.dialog.tip.SecondaryTipDialog

/**
 * Confirm opens the subscription page; cancel shows the queue-full tip without ads.
 */
class ShowQueueFullDialog2(val fragment: AIMusicCreateBaseFragment) :
    Function1<SecondaryTipDialog, Unit> {
    override fun invoke(dialog: SecondaryTipDialog) {
        dialog.onConfirm = ShowQueueFullDialog21(this)
        dialog.onCancel = ShowQueueFullDialog22(this)
    }
}
