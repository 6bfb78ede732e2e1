/*
 * Handles clicks on a voice list item by passing its role and position to onVoiceSelected. The
 * adapter's onItemClickListener is read at click time.
 */
package com.solvinix.mainapp.aichat.presentation.voice

import android.view.View
import com.solvinix.mainapp.aichat.data.VoiceRoleData

internal class VoiceItemSelectAction(
    private val adapterRef: VoiceItemAdapter,
    private val voiceData: VoiceRoleData,
    private val isItemSelected: Boolean,
    private val isDefaultVoice: Boolean,
    private val index: Int
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        (adapterRef.onItemClickListener).onVoiceSelected(voiceData, index)
    }
}
