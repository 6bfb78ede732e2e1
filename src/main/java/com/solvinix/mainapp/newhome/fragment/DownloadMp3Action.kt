/*
 * Downloads the dialog's current item as an MP3 through DownloadMaterial; the item passed to
 * invoke is not used.
 */
package com.solvinix.mainapp.newhome.fragment

import com.app.base.download.DownloadMaterial
import com.solvinix.mainapp.aimusic.data.AIMusicItemData
import com.solvinix.mainapp.aimusic.dialog.AIMusicItemActionCallbacks
import logging.core.Logger

class DownloadMp3Action(
    private val parent: DetailMusicPlayerSetup,
    private val dialog: AIMusicItemActionCallbacks
) : (AIMusicItemData) -> Unit {
    override fun invoke(newItemData: AIMusicItemData) {
        try {
            // requireActivity throws when the fragment is detached, and the catch logs that or any
            // download failure instead of crashing. The current millis in the file name keep
            // repeat downloads of one title apart.
            val downloadMaterial = DownloadMaterial(parent.fragment.requireActivity())
            // source type 1: audio file
            downloadMaterial.download(
                dialog.item.mp3_url,
                1,
                dialog.item.title + System.currentTimeMillis() + ".mp3",
            )
        } catch (ex: Exception) {
            Logger.error("error: ${ex}")
        }
    }
}
