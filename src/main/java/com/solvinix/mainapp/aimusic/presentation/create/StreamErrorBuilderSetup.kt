/*
 * Sets the queue-full dialog's confirm action so that confirming turns on the fast music switch in
 * the fragment.
 */
package com.solvinix.mainapp.aimusic.presentation.create

import com.solvinix.mainapp.home.presentation.dialog.QueueFullDialogBuilder

internal class StreamErrorBuilderSetup(
    val fragment: AIMusicCreateBaseFragment
) : (QueueFullDialogBuilder) -> Unit {
    override fun invoke(builder: QueueFullDialogBuilder) {
        builder.onConfirm = StreamErrorSwitchOn(this)
    }
}
