/*
 * Downloads the MV video of the dialog's current item through DownloadMaterial, built on the
 * player callbacks' outer object; the invoke argument itself is never read.
 */
package com.solvinix.mainapp.aimusic

import com.app.base.download.DownloadMaterial
import com.app.base.widget.dialog.ToastUtils2
import com.solvinix.mainapp.aimusic.data.AIMusicItemData
import com.solvinix.mainapp.aimusic.dialog.AIMusicItemActionCallbacks
import util.log.Logger

internal class DetailDownloadMvAction(
  private val outer: DetailPlayerCallbacks,
  private val dialog: AIMusicItemActionCallbacks
) : (AIMusicItemData) -> Unit {
  override fun invoke(data: AIMusicItemData): Unit {
    try {
      // An empty mp4_url means there is no video, so a toast is shown and no download starts.
      if (dialog.item.mp4_url.isEmpty()) {
        ToastUtils2.show("当前歌曲无MV")
        return
      }
      // The file name is the title, then the current millis, then ".mp4"; for example "Song" at
      // 123 gives "Song123.mp4".
      DownloadMaterial(outer.outer).download(dialog.item.mp4_url, 6, (dialog.item.title + System.currentTimeMillis())+".mp4")
    } catch (e:Exception) {
      Logger.error("error: ${e}")
      return
    }
  }
}
