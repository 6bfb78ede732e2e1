/*
 * Ignores the OkHttp Call it receives; one shared instance serves as a no-op callback.
 */
package com.solvinix.mainapp.aimusic

import okhttp3.Call

internal class SendMusicStreamCallback : (Call) -> Unit {
    override fun invoke(it: Call) { }

    companion object {
        val instance: SendMusicStreamCallback = SendMusicStreamCallback()
    }
}
