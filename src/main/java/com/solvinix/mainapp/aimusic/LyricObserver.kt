/*
 * Turns each observed AIChatBundleData into an AI-lyric music request. It copies the source model
 * id and the auto-send message, using an empty string when the message is null. It then starts
 * AIMusicActivity's music stream with stream type 1 (lyric from card).
 */
package com.solvinix.mainapp.aimusic

import androidx.lifecycle.Observer
import com.solvinix.mainapp.aichat.data.AIChatBundleData
import com.solvinix.mainapp.aimusic.data.AIMusicAILyricParamsData
import com.solvinix.mainapp.aimusic.data.AIMusicRandomParamsData

class LyricObserver<T>(private val activity: AIMusicActivity) : Observer<Any> {
    override fun onChanged(data: Any) {
        val chatData = data as AIChatBundleData
        val lyricData = AIMusicAILyricParamsData(
            model_id = chatData.fromModelID,
            prompt = chatData.autoSendMsg?:"",
        )
        activity.sendMusicStream(
            AIMusicRandomParamsData(
                streamType = 1,
                aiLyric = lyricData
            )
        )
    }
}
