/*
 * Voice button click handler. After the app-level check, it blocks while a message is sending,
 * requests record permission when voice is off, and otherwise stops recording and refreshes the
 * buttons.
 */
package com.solvinix.mainapp.aichat.presentation

import android.view.View
import com.app.base.AppContext
import com.app.base.widget.dialog.ToastUtils2
import com.solvinix.mainapp.aichat.presentation.card.AIChatVoiceCard
import com.solvinix.mainapp.main.R

class VoiceClickListener(private val fragment: AIChatFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        if (AppContext.instance().check(true)) {
            if (fragment.isSending) {
                ToastUtils2.show("有对话正在进行中...")
            } else {
                // lastPrompt is cleared before the permission branch, so it is emptied on both
                // paths.
                fragment.lastPrompt = ""
                if (!fragment.isVoiceOn) {
                    fragment.checkRecordVoicePermission(false)
                    return
                }
                fragment.onVoiceButtonUpdate()
                // Recording is not stopped if the fragment's view or the voice card is absent.
                fragment.view?.findViewById<AIChatVoiceCard>(R.id.cardVoice)?.stopRecording(true)
                fragment.onSendButtonState()
            }
        }
    }
}
