/*
 * Assigns the handlers of an AIMusicItemActionCallbacks for the detail sheet. Some handlers are
 * Detail*Action objects that receive this set-up, and for some the callbacks too, so they can
 * reach the activity through outer. The rest are inline lambdas that check login, then pass the
 * activity a request built from the callbacks' item.
 */
package com.solvinix.mainapp.aimusic

import app.logging.Logger
import com.app.base.AppContext
import com.app.base.download.DownloadMaterial
import com.solvinix.mainapp.aimusic.data.AIMusicBundleData
import com.solvinix.mainapp.aimusic.data.AIMusicFullParamsData
import com.solvinix.mainapp.aimusic.data.AIMusicSplitParamsData
import com.solvinix.mainapp.aimusic.dialog.AIMusicItemActionCallbacks

class DetailMusicPlayerSetup(val outer: AIMusicNewActivity) : (AIMusicItemActionCallbacks) -> Unit {
    override fun invoke(it: AIMusicItemActionCallbacks) {
        it.itemShareCallback = DetailShareAction(this, it)
        it.itemLikeCallback = DetailRemixEditAction(this)
        it.itemCollectCallback = DetailRemixSameAction(this)
        it.listActionCallback = DetailExtendAction(this, it)
        it.itemUseCallback = DetailExtendRemixAction(this, it)
        it.itemClickCallback = { _ ->
            if (AppContext.appContext.getInstance().checkLogin(true)) {
                // The flags below are set on the object returned by copy(), so it.item's own
                // fields are not assigned.
                val itemClone = it.item.copy()
                itemClone.newPlay = true
                itemClone.fromRemixType = "AI_MUSIC_REMIX_COVER"
                itemClone.create_type = 2
                val bundleData = AIMusicBundleData(sameData = itemClone)
                outer.applyBundleData(bundleData)
            }
        }
        it.itemReportCallback = { _ ->
            if (AppContext.appContext.getInstance().checkLogin(true)) {
                // The split and full requests are both keyed on the item's music_id; only the
                // split request also carries the title.
                val generateSplitMusicData = AIMusicSplitParamsData(
                    base_music_id = it.item.music_id,
                    title = it.item.title
                )
                outer.generateSplitMusic(generateSplitMusicData)
            }
        }
        it.itemEditCallback = { _ ->
            if (AppContext.appContext.getInstance().checkLogin(true)) {
                val generateFullMusicData = AIMusicFullParamsData(
                    base_music_id = it.item.music_id
                )
                outer.generateFullMusic(generateFullMusicData)
            }
        }
        it.itemPlayCallback = { _ ->
            try {
                // Saves the item's mp3 under its title with the current milliseconds appended, so
                // two downloads of one track get different names, e.g. Song123456.mp3 and
                // Song123999.mp3.
                val download = DownloadMaterial(outer)
                download.download(
                    it.item.mp3_url, 1,
                    it.item.title + "${System.currentTimeMillis()}" + ".mp3"
                )
            } catch (error: Exception) {
                // Any exception from creating or starting the download is logged and swallowed, so
                // the tap shows nothing on failure.
                Logger.error("error: $error")
            }
        }
        it.itemDeleteCallback = DetailDownloadMvAction(this, it)
        it.itemDownloadCallback = DetailLikeAction(it)
        it.itemRenameCallback = DetailPublicAction(it)
    }
}

/** The detail sheet's set-up under the name its actions (Detail*Action) use. */
typealias DetailPlayerCallbacks = DetailMusicPlayerSetup
