/*
 * Holds the voice selection: an index that starts at 1, the list of voices, and the callback that
 * receives the confirmed voice.
 */
package com.solvinix.mainapp.aichat.presentation.voice

import android.content.Context
import com.solvinix.mainapp.aichat.data.VoiceRoleData

/**
 * 声音选择状态管理
 */
class VoiceSelectionState(
    val context: Context
) {
    var selectionIndex: Int = 1
    var voiceItems: ArrayList<VoiceRoleData> = arrayListOf()
    var onConfirmListener: ((VoiceRoleData) -> Unit)? = null
}
