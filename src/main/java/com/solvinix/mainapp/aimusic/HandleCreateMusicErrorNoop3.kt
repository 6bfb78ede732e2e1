/*
 * Accepts a queue-full tip dialog builder and leaves it untouched, keeping the builder's defaults.
 */
package com.solvinix.mainapp.aimusic

import com.solvinix.mainapp.home.presentation.dialog.QueueFullTipDialogBuilder

internal object HandleCreateMusicErrorNoop3 : (QueueFullTipDialogBuilder) -> Unit {
    override fun invoke(builder: QueueFullTipDialogBuilder) {
    }
}
