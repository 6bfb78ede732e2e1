/*
 * Stores each OkHttp Call it receives as the activity's musicCall, replacing the previous one.
 */
package com.solvinix.mainapp.aimusic

import okhttp3.Call

internal class AIMusicActivitySendMusicStreamCall(
    private val activity: AIMusicActivity
) : (Call) -> Unit {
    override fun invoke(call: Call) {
        activity.musicCall = call
    }
}
