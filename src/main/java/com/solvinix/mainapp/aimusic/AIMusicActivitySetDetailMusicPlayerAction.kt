/*
 * Registers a share handler on the given callbacks that calls b1 with their context and the share
 * data, setting its onSaveCard to save the received view through the activity's shareCardHelper.
 */
package com.solvinix.mainapp.aimusic

import com.solvinix.mainapp.aimusic.dialog.AIMusicItemActionCallbacks

internal class AIMusicActivitySetDetailMusicPlayerAction(
    private val activity: AIMusicActivity
) : (AIMusicItemActionCallbacks) -> Unit {
    override fun invoke(e: AIMusicItemActionCallbacks) {
        e.setOnItemShare { shareData ->
            cn.gravity.android.l.b1(e.context, shareData) {
                onSaveCard { view -> activity.shareCardHelper.saveCard(activity, view) }
            }
        }
    }
}
