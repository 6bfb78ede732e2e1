/*
 * Opens the music share dialog for one item from the more-menu params' context. Tapping a view in
 * it saves a card through the fragment's video view model.
 */
package com.solvinix.mainapp.aimusic.presentation

import com.solvinix.mainapp.aimusic.data.AIMusicItemData
import com.solvinix.mainapp.aimusic.dialog.AIMusicMoreMenuParams
import util.log.Logger
import cn.gravity.android.showMusicShareDialog

class ShowMoreDialogAction(
    private val fragment: AIMusicBaseListFragment,
    private val data: AIMusicItemData,
    private val params: AIMusicMoreMenuParams
) : () -> Unit {

    override fun invoke() {
        // Any exception while showing the dialog is logged, not rethrown.
        try {
            // 弹窗
            params.context.showMusicShareDialog(data) {
                onViewClick = { view ->
                    fragment.getVideoViewModel()
                        .saveCard(fragment.requireActivity(), view)
                }
            }
        } catch (e: Exception) {
            Logger.error("error: $e")
        }
    }

}
