/*
 * Registers a share handler on the given callbacks that calls b1 with their context and the share
 * data, setting its onSaveCard to save the received view through the activity's shareCardHelper.
 */
package com.solvinix.mainapp.aimusic

import com.solvinix.mainapp.aimusic.dialog.AIMusicItemActionCallbacks
import com.solvinix.mainapp.aipimg.presentation.Preconditions

internal class AIMusicActivitySetDetailMusicPlayerAction(
    private val activity: AIMusicActivity
) : (AIMusicItemActionCallbacks) -> Unit {
    override fun invoke(e: AIMusicItemActionCallbacks) {
        e.setOnItemShare { shareData ->
            Preconditions.showMusicShareDialog(e.context, shareData) {
                onSaveCard { view -> activity.shareCardHelper.saveCard(activity, view) }
            }
        }
    }
}
