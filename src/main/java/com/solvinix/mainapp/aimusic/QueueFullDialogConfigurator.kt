/*
 * Sets the queue-full dialog's confirm handler to an action that turns on the activity's
 * fast-music switch.
 */
package com.solvinix.mainapp.aimusic

import com.solvinix.mainapp.home.presentation.dialog.QueueFullDialogBuilder

internal class QueueFullDialogConfigurator(
    val activity: AIMusicActivity
) : Function1<QueueFullDialogBuilder, Unit> {

    override fun invoke(builder: QueueFullDialogBuilder) {
        builder.onConfirm = SwitchFastMusicAction(this)
    }
}
