package com.solvinix.mainapp.aichat.presentation.voice

import android.widget.TextView
import app.logging.Logger
import com.android.base.utils.android.views.ViewUtils
import com.solvinix.mainapp.main.R
import kotlinx.coroutines.delay

// Shows the speed button after the given delay, unless the fragment is gone or no sequence is active.
internal suspend fun AIChatSpeechFragment.showSpeed(waitingShowTime: Long) {
    // The wait sits outside the try, so a cancellation during it propagates and is not logged.
    delay(waitingShowTime)
    try {
        // Checked after the wait, because the fragment or sequence may have ended meanwhile.
        if (isAdded && currentSeqId.isNotEmpty()) {
            ViewUtils.show(requireView().findViewById(R.id.tvSpeechSpeed))
            requireView().findViewById<TextView>(R.id.tvSpeechSpeed).let {
                ViewUtils.setSafeClickListener(it) { chatSpeed() }
            }
        }
    } catch (e: Exception) {
        Logger.error("error: $e")
    }
}
