/*
 * Click handler for stopping a streamed reply. If a last stream chunk is held, it is passed to
 * onStreamResult. Otherwise the stream is closed, the current chat is cancelled through the view
 * model, and an empty chat's sessionId is cleared.
 */
package com.solvinix.mainapp.aichat.presentation

import android.view.View
import com.app.base.AppContext

class StopReceiveMsgClickListener(private val fragment: AIChatFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        if (AppContext.instance().check(true)) {
            val data = fragment.lastStreamData
            if (data != null) {
                fragment.onStreamResult(data)
            } else {
                // The network call is cancelled and stream state reset only when nothing has
                // arrived and the stream has not finished.
                if (fragment.streamContent.isEmpty() && fragment.streamReasoning.isEmpty() && fragment.pendingIds.isEmpty() && fragment.lastStreamData == null && !fragment.streamFinished) {
                    fragment.streamCall?.cancel()
                    fragment.resetStreamState()
                }
                fragment.onStreamDone()
                fragment.chatViewModel.chatCancelCur(fragment.sessionId, StopReceiveMsgCallback)
                // sessionId is cleared only when the adapter exists and is empty.
                if (fragment.chatAdapter?.isEmpty() == true) {
                    fragment.sessionId = ""
                }
            }
        }
    }
}
