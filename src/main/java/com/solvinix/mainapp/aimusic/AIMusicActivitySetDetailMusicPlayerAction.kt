/*
 * Registers a share handler on the given callbacks that shows the share sheet with their context and
 * the share data, its card view saved through the activity's video view model.
 */
package com.solvinix.mainapp.aimusic

import com.solvinix.mainapp.aimusic.dialog.AIMusicItemActionCallbacks
import com.solvinix.mainapp.aipimg.presentation.Preconditions

internal class AIMusicActivitySetDetailMusicPlayerAction(
    private val activity: AIMusicActivity
) : (AIMusicItemActionCallbacks) -> Unit {
    override fun invoke(e: AIMusicItemActionCallbacks) {
        e.itemShareCallback = { shareData ->
            Preconditions.showMusicShareDialog(e.context, shareData) {
                it.onViewClick = { view -> activity.videoViewModel.saveCard(activity, view) }
            }
        }
    }
}
