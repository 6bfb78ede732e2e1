package com.solvinix.mainapp.aivideo.presentation.detail

// Action for VIP button in showQueueFullDialog
internal class ShowQueueFullDialogVipAction(private val fragment: AIVideoDetailFragment) : () -> Unit {
    override fun invoke() {
        // Always passes true to openVipRights, whichever screen opened the dialog.
        fragment.mainNavigator.openVipRights(true)
    }
}
