/*
 * Leaves the tip dialog builder unchanged; as an object it has one shared instance.
 */
package com.solvinix.mainapp.aimusic.presentation.create

import com.solvinix.mainapp.home.presentation.dialog.QueueFullTipDialogBuilder

internal object StreamErrorTipBuilderSetup : (QueueFullTipDialogBuilder) -> Unit {
    override fun invoke(builder: QueueFullTipDialogBuilder) {
        // do nothing
    }
}
