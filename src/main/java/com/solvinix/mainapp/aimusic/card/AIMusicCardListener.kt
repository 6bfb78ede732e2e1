/*
 * Callbacks a music card host implements for refresh, item taps, like toggles and play taps.
 */
package com.solvinix.mainapp.aimusic.card

import com.solvinix.mainapp.aimusic.data.AIMusicItemData

interface AIMusicCardListener {

    fun onRefresh()

    fun onItemClick(data: AIMusicItemData)

    fun onLikeChanged(isLike: Boolean, data: AIMusicItemData)

    fun onPlayClick(data: AIMusicItemData)
}
