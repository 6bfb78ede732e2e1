/*
 * Downloads the dialog's current item as an MP4 video, or shows a toast saying the song has no MV
 * when it has no video link.
 */
package com.solvinix.mainapp.newhome.fragment

import com.app.base.download.DownloadMaterial
import com.app.base.widget.dialog.ToastUtils2
import com.solvinix.mainapp.aimusic.data.AIMusicItemData
import com.solvinix.mainapp.aimusic.dialog.AIMusicItemActionCallbacks
import logging.core.Logger

class DownloadMp4Action(
    private val parent: DetailMusicPlayerSetup,
    private val dialog: AIMusicItemActionCallbacks
) : (AIMusicItemData) -> Unit {
    override fun invoke(newItemData: AIMusicItemData) {
        try {
            // An empty mp4_url means there is no video, so only the toast is shown and nothing is
            // downloaded.
            if (dialog.item.mp4_url.isEmpty()) {
                ToastUtils2.show("当前歌曲无MV")
            } else {
                // As in the MP3 action, the current millis in the name keep repeat downloads
                // apart. A detached fragment or a failing download ends in the catch, which logs
                // the exception.
                val downloadMaterial = DownloadMaterial(parent.fragment.requireActivity())
                // source type 6: video file
                downloadMaterial.download(
                    dialog.item.mp4_url,
                    6,
                    dialog.item.title + System.currentTimeMillis() + ".mp4",
                )
            }
        } catch (ex: Exception) {
            Logger.error("error: ${ex}")
        }
    }
}
