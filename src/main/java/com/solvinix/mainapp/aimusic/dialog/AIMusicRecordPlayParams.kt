/*
 * Holds a Context, the recording's play URL and the record time as a String, with optional
 * completion and error callbacks.
 */
package com.solvinix.mainapp.aimusic.dialog

import android.content.Context

/**
 * AI音乐录音播放参数配置
 */
class AIMusicRecordPlayParams(
    val context: Context,
    val playUrl: String,
    val recordTime: String
) {
    var onComplete: (() -> Unit)? = null
    var onError: (() -> Unit)? = null
}
