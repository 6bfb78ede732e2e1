/*
 * Starts preloading the audio of every item in a music list through the shared
 * VideoPreloadManager, and creates that manager the first time one is needed.
 */
package com.solvinix.mainapp.home

import com.app.base.player.catch_.VideoPreloadManager
import com.solvinix.mainapp.aimusic.data.AIMusicListData
import kotlin.jvm.internal.Lambda

internal object PreloadFirstMusicTask : Lambda<Unit>(1), Function1<AIMusicListData, Unit> {
    override fun invoke(data: AIMusicListData) {
        // With an empty list nothing is preloaded and no manager is created.
        if (!data.items.isEmpty()) {
            data.items.iterator().forEach {
                // Lazily create the shared preload manager (double-checked locking)
                if (VideoPreloadManager.getInstance() == null) {
                    synchronized(VideoPreloadManager::class.java) {
                        // The second check inside the lock stops a thread that waited on the lock
                        // from replacing a manager another thread just installed.
                        if (VideoPreloadManager.getInstance() == null) {
                            VideoPreloadManager.setInstance(VideoPreloadManager())
                        }
                    }
                }
                // Passes each item's mp3_url; the safe call skips the item if no instance is
                // available.
                VideoPreloadManager.getInstance()?.preload(it.mp3_url, 1)
            }
        }
    }
}
