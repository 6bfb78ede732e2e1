/*
 * Selects list entries that are still being created and are waiting with the speed display off.
 */
package com.solvinix.mainapp.aimusic.presentation

import com.solvinix.mainapp.aimusic.data.AIMusicItemData
import com.solvinix.mainapp.aimusic.data.AI_MUSIC_CREATE_STATUS_ING

/**
 * Values that are not AIMusicItemData give false.
 */
internal val WaitingItemFilter: (Any) -> Boolean = { it: Any ->
    val data = it as? AIMusicItemData
    (data != null && data.waiting && data.showSpeed.not() && data.status == AI_MUSIC_CREATE_STATUS_ING)
}
