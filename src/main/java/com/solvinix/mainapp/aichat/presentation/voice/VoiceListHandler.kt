/*
 * Takes the fetched voice role list and stores a copy on the fragment. It shows the voice switch
 * only when that copy is non-empty, then asks the fragment to make sure a voice is selected.
 */
package com.solvinix.mainapp.aichat.presentation.voice

import android.widget.ImageView
import com.android.base.utils.android.views.ViewUtils
import com.android.base.utils.common.copyOf
import com.solvinix.mainapp.aichat.data.VoiceRoleData
import com.solvinix.mainapp.main.R
import kotlin.jvm.internal.Lambda

// Handles voice list response
internal class VoiceListHandler(
    private val fragment: AIChatSpeechFragment
) : Lambda<Unit>(1), Function1<List<VoiceRoleData>, Unit> {
    override fun invoke(list: List<VoiceRoleData>) {
        val fragment = fragment
        fragment.dismissLoading()
        // Set voice roles from response
        fragment.voiceRoles = list.copyOf()
        val voiceSwitch = fragment.requireView().findViewById<ImageView>(R.id.ivVoiceSwitch)
        // Show voice switch if voice roles exist
        ViewUtils.visibleOrGone(
            voiceSwitch, !fragment.voiceRoles.isEmpty()
        )
        // Runs after the roles are stored, so the selection check sees the new list.
        fragment.checkDefaultVoice()
    }
}
