/*
 * Receives events from the hot lists: a more tap, plus play-state, like and download actions on an
 * item identified by group and child positions.
 */
package com.solvinix.mainapp.aimusic.card

import com.solvinix.mainapp.aimusic.data.AIMusicItemData

interface AIMusicHomeHotCallback {
    fun onMoreClick()

    fun onItemPlayStateChanged(isPlaying: Boolean, groupPosition: Int, childPosition: Int, data: AIMusicItemData)

    fun onItemLike(groupPosition: Int, childPosition: Int, data: AIMusicItemData)

    fun onItemDownload(groupPosition: Int, childPosition: Int, data: AIMusicItemData)
}
