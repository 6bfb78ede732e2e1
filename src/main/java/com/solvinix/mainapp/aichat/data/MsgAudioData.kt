/*
 * Plain pair of a message id and its audio URL, not Parcelable.
 */
package com.solvinix.mainapp.aichat.data

data class MsgAudioData(
    var msg_id: String="",
    var audio_url: String="",
)
