package com.solvinix.mainapp.aimusic

import app.logging.Logger
import com.app.base.AppContext
import com.app.base.download.DownloadMaterial
import com.solvinix.mainapp.aimusic.data.AIMusicBundleData
import com.solvinix.mainapp.aimusic.data.AIMusicFullParamsData
import com.solvinix.mainapp.aimusic.data.AIMusicSplitParamsData
import com.solvinix.mainapp.aimusic.dialog.AIMusicItemActionCallbacks

/**
 * Wires every item action on the dialog to this activity. The click, report and edit handlers do
 * nothing unless the login check passes.
 */
class DetailMusicPlayerSetup(private val activity: AIMusicNewActivity) : (AIMusicItemActionCallbacks) -> Unit {
    override fun invoke(it: AIMusicItemActionCallbacks) {
        it.setOnItemShare(ItemShareAction(this, it))
        it.setOnItemLike(ItemLikeAction(this))
        it.setOnItemCollect(ItemCollectAction(this))
        it.setOnListAction(ListAction(this, it))
        it.setOnItemUse(ItemUseAction(this, it))
        it.setOnItemClick { _ ->
            if (AppContext.appContext.getInstance().checkLogin(true)) {
                // Flags are set on a copy, so the item the dialog still holds keeps its own
                // values.
                val itemClone = it.item.copy()
                itemClone.newPlay = true
                itemClone.fromRemixType = "AI_MUSIC_REMIX_COVER"
                itemClone.create_type = 2
                val bundleData = AIMusicBundleData(item = itemClone)
                activity.applyBundleData(bundleData)
            }
        }
        it.setOnItemReport { _ ->
            if (AppContext.appContext.getInstance().checkLogin(true)) {
                val generateSplitMusicData = AIMusicSplitParamsData(
                    musicId = it.item.music_id,
                    title = it.item.title
                )
                activity.generateSplitMusic(generateSplitMusicData)
            }
        }
        it.setOnItemEdit { _ ->
            if (AppContext.appContext.getInstance().checkLogin(true)) {
                val generateFullMusicData = AIMusicFullParamsData(
                    musicId = it.item.music_id
                )
                activity.generateFullMusic(generateFullMusicData)
            }
        }
        it.setOnItemPlay { _ ->
            try {
                val download = DownloadMaterial(activity)
                // The current time in milliseconds goes between the title and ".mp3", so
                // downloading the same title twice gives two file names.
                download.download(
                    it.item.mp3_url, 1,
                    it.item.title + "${System.currentTimeMillis()}" + ".mp3"
                )
            } catch (error: Exception) {
                // A failed download is only logged and never rethrown, so the tap cannot crash the
                // screen.
                Logger.error("error: $error")
            }
        }
        it.setOnItemDelete(ItemDeleteAction(this, it))
        it.setOnItemDownload(ItemDownloadAction(it))
        it.setOnItemRename(ItemRenameAction(it))
    }
}
