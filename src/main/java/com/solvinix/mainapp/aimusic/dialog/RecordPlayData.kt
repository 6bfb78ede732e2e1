/*
 * A mutable pair of playback URL and time, with both fields defaulting to empty strings.
 */
package com.solvinix.mainapp.aimusic.dialog

data class RecordPlayData(var playUrl: String = "", var playTime: String = "")
