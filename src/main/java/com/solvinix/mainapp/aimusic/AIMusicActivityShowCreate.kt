/*
 * Waits 200 ms, then opens the create dialog with item data built from the activity's bundle.
 */
package com.solvinix.mainapp.aimusic

import com.solvinix.mainapp.aimusic.data.AIMusicItemData

import kotlinx.coroutines.delay

internal suspend fun showCreate(activity: AIMusicActivity) {
    delay(200)
    val data = AIMusicItemData(bundle = AIMusicActivity.getBundleData(activity))
    activity.showCreateDialog(data)
}
