/*
 * Sets up the queue-full tip dialog so that confirm opens the subscribe screen and cancel opens
 * the VIP rights screen, both through the fragment's navigator.
 */
package com.solvinix.mainapp.aivideo.presentation.detail

import com.solvinix.mainapp.home.presentation.dialog.tip.SecondaryTipDialog

// Action for showQueueFullDialog configuration
internal class ShowQueueFullDialogAction(private val fragment: AIVideoDetailFragment) : (SecondaryTipDialog) -> Unit {
    override fun invoke(dialog: SecondaryTipDialog) {
        dialog.onConfirm = ShowQueueFullDialogSubscribeAction(fragment)
        dialog.onCancel = ShowQueueFullDialogVipAction(fragment)
    }
}
