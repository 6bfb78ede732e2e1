/*
 * Builder callback for the queue-full tip dialog that leaves the builder unchanged.
 */
package com.solvinix.mainapp.aimusic

import com.solvinix.mainapp.home.presentation.dialog.QueueFullTipDialogBuilder

internal object QueueFullTipNoopAction : Function1<QueueFullTipDialogBuilder, Unit> {

    override fun invoke(builder: QueueFullTipDialogBuilder) {
    }
}
