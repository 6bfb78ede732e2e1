/*
 * Accepts a queue-full tip dialog builder and changes nothing, so the builder's defaults stand.
 */
package com.solvinix.mainapp.aimusic

import com.solvinix.mainapp.home.presentation.dialog.QueueFullTipDialogBuilder

internal object HandleCreateMusicErrorNoop1 : (QueueFullTipDialogBuilder) -> Unit {
    override fun invoke(builder: QueueFullTipDialogBuilder) {
    }
}
