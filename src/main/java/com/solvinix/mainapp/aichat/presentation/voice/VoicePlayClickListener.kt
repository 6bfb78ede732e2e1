/*
 * Handles a tap on a voice row. It records the voice as the dialog's selection, restarts playback
 * with that voice's mp3_url, and moves the adapter's playing highlight to the tapped row.
 */
package com.solvinix.mainapp.aichat.presentation.voice

import com.app.base.widget.dialog.ToastUtils2
import com.solvinix.mainapp.aichat.data.VoiceRoleData
import com.solvinix.mainapp.audio.AudioPlayManager

/**
 * 语音播放点击监听
 */
internal class VoicePlayClickListener(
    private val dialog: AIChatVoiceListDialog
) : VoiceItemAdapter.OnVoiceItemClickListener {

    override fun onVoiceSelected(role: VoiceRoleData, position: Int) {

        dialog.selectedVoice = role

        val audioManager = AudioPlayManager.getInstance()
        audioManager.stop()
        audioManager.play(role.mp3_url, object : AudioPlayManager.PlaybackListener {
            override fun onPrepared() {
            }

            override fun onComplete(interrupted: Boolean) {
                // Uses the position captured when the row was tapped, so the flag is cleared on
                // the row whose sample just ended.
                dialog.adapter.stopPlaying(position)
            }

            override fun onError() {
                ToastUtils2.show("转换语音失败")
            }
        })
        // Runs right after play() is called, so the row shows its playing state without waiting
        // for onPrepared.
        dialog.adapter.updatePlayingPosition(position)
    }
}
