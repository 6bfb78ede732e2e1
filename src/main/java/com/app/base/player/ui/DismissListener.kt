package com.app.base.player.ui

import android.content.DialogInterface

/** The save menu closed: rotation follows the sensor again. */
internal class DismissListener(private val activity: VideoPlayerActivity) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        activity.dialogShown = false
    }
}
