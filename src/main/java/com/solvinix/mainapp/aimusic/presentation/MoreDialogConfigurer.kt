/*
 * Fills an AIMusicMoreMenuParams with one handler per menu callback, each bound to the list item
 * and row position captured at construction. The handlers send work to the fragment's navigator,
 * the host AIMusicNewActivity, DownloadMaterial or the fragment's view model. Several edit the
 * result of data.copy() rather than the item itself, and some require login first. The handlers
 * only run when the menu calls them, so the captured item is the one that was passed in when the
 * menu was built.
 */
package com.solvinix.mainapp.aimusic.presentation

import com.app.base.AppContext
import com.app.base.download.DownloadMaterial
import com.app.base.widget.dialog.ToastUtils2
import com.solvinix.mainapp.aimusic.AIMusicNewActivity
import com.solvinix.mainapp.aimusic.data.AIMusicBundleData
import com.solvinix.mainapp.aimusic.data.AIMusicFullParamsData
import com.solvinix.mainapp.aimusic.data.AIMusicItemData
import com.solvinix.mainapp.aimusic.data.AIMusicSplitParamsData
import com.solvinix.mainapp.aimusic.dialog.AIMusicModifyNameDialog
import com.solvinix.mainapp.aimusic.dialog.AIMusicMoreMenuParams
import com.solvinix.mainapp.aimusic.dialog.AIMusicTextInputDialog
import util.log.Logger

/**
 * Used as a function value: invoking it with the menu params installs every handler, and the item
 * and position stay fixed for the life of the instance.
 */
internal class MoreDialogConfigurer(
    private val fragment: AIMusicBaseListFragment,
    private val data: AIMusicItemData,
    private val position: Int
) : (AIMusicMoreMenuParams) -> Unit {
    override fun invoke(params: AIMusicMoreMenuParams) {
        params.onPlay = ShowMoreDialogAction(fragment, data, params)
        // Opens the create screen with the item unchanged as sameData; an exception from
        // navigation is only logged.
        params.onDelete = {
            try {
                fragment.mainNavigator.openAiMusicCreate(
                    AIMusicBundleData(sameData = data)
                )
            } catch (e: Exception) {
                Logger.error("error: $e")
            }
        }
        params.onRename = {
            try {
                // Blanks title and lyric on the copy so they are not carried over, then tags the
                // remix type.
                fragment.mainNavigator.openAiMusicCreate(AIMusicBundleData(sameData = data.copy().apply {
                    title = ""
                    lyric = ""
                    fromRemixType = "AI_MUSIC_REMIX_SAME"
                }))
            } catch (e: Exception) {
                Logger.error("error: $e")
            }
        }
        params.onReport = {
            try {
                val activity = fragment.activity
                // Only an AIMusicNewActivity host can generate the full track; under any other
                // host, or when detached with a null activity, the tap does nothing.
                if (activity is AIMusicNewActivity) {
                    activity.generateFullMusic(
                        AIMusicFullParamsData(
                            data.music_id
                        )
                    )
                }
            } catch (e: Exception) {
                Logger.error("error: $e")
            }
        }
        // checkLogin(true) must pass before the create screen opens with extend and newPlay set on
        // the copy.
        params.onShare = {
            if (AppContext.userManager().checkLogin(true)) {
                fragment.mainNavigator.openAiMusicCreate(
                    AIMusicBundleData(sameData = data.copy().apply {
                        extend = true
                        newPlay = true
                        fromRemixType = "AI_MUSIC_REMIX_EXTENT"
                        create_type = 2
                    })
                )
            }
        }
        // Requests a split using this item's title and id, but only when hosted by
        // AIMusicNewActivity.
        params.onDismiss = {
            val activity = fragment.activity
            if (activity is AIMusicNewActivity) {
                activity.generateSplitMusic(
                    AIMusicSplitParamsData(
                        data.title,
                        data.music_id
                    ))
            }
        }
        params.onCollect = {
            if (AppContext.userManager().checkLogin(true)) {
                fragment.mainNavigator.openAiMusicCreate(
                    AIMusicBundleData(sameData = data.copy().apply {
                        newPlay = true
                        fromRemixType = "AI_MUSIC_REMIX_COVER"
                        create_type = 2
                    })
                )
            }
        }
        params.onAddToList = {
            try {
                // Appends the current milliseconds to the title so repeated downloads get distinct
                // names; a title "Song" at 123 ms gives "Song123.mp3".
                DownloadMaterial(fragment.requireActivity()).download(
                    data.mp3_url,
                    1,
                    "${data.title}${System.currentTimeMillis()}.mp3"
                )
            } catch (e: Exception) {
                Logger.error("error: $e")
            }
        }
        params.onRepeat = {
            try {
                // An empty mp4_url means there is nothing to fetch, so a toast is shown and no
                // download starts.
                if (data.mp4_url.isEmpty()) {
                    ToastUtils2.show("当前歌曲无MV")
                } else {
                    DownloadMaterial(fragment.requireActivity()).download(
                        data.mp4_url,
                        6,
                        "${data.title}${System.currentTimeMillis()}.mp4"
                    )
                }
            } catch (e: Exception) {
                Logger.error("error: $e")
            }
        }
        // Shows a rename dialog prefilled with the current title, and touching outside it does not
        // dismiss it.
        params.onNext = {
            AIMusicModifyNameDialog(
                AIMusicTextInputDialog(fragment.requireActivity()).apply {
                    text = data.title
                    // On submit, login is checked first, loading is shown before the request, and
                    // ShowMoreRenameAction gets the typed name to handle the result.
                    callback = { input: String ->
                        if (AppContext.userManager().checkLogin(true)) {
                            fragment.showLoading()
                            fragment.musicViewModel.listMusicModifyName(
                                data.music_id,
                                input,
                                ShowMoreRenameAction(fragment, data, input)
                            )
                        }
                    }
                },
            ).apply {
                setCanceledOnTouchOutside(false)
                show()
            }
        }
        // Passes the row position with the item so the fragment can confirm and remove the right
        // row.
        params.onFavorite = {
            fragment.confirmDelete(position, data)
        }
        // Changes the item in place and refreshes its row before the server call, so the switch
        // shows the new value at once; the completion lambda is empty.
        params.onLoopChanged = { isChecked: Boolean ->
            data.sync_square = isChecked
            fragment.listAdapter.updateItem(data)
            fragment.musicViewModel.updatePublic(
                data.music_id,
                data.sync_square
            ) {}
        }
    }
}
