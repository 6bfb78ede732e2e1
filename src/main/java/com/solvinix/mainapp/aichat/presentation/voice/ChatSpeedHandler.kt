/*
 * Finishes a speed-up request for AIChatSpeechFragment. The progress indicator is dismissed first,
 * whatever the outcome, and the fast-voice switch is set to checked only on success.
 */
package com.solvinix.mainapp.aichat.presentation.voice

import android.widget.Switch
import android.widget.TextView
import com.android.base.utils.android.views.ViewUtils
import com.app.base.data.api.SimpleResponse
import com.solvinix.mainapp.main.R
import kotlin.jvm.internal.Lambda

internal class ChatSpeedHandler(
    private val fragment: AIChatSpeechFragment
) : Lambda<Unit>(1), Function1<SimpleResponse, Unit> {
    // Handles the speed-up response:
    // on success shows the speeding state and refreshes the balance,
    // on error code 2017 opens the purchase flow.
    override fun invoke(data: SimpleResponse) {
        fragment.dismissLoading()
        if (data.succeed) {
            // All three views are looked up through requireView, which throws if the fragment's
            // view is gone when the response arrives.
            val textView1 = fragment.requireView().findViewById<TextView>(R.id.tvSpeechSpeed)
            ViewUtils.gone(textView1)
            val textView2 = fragment.requireView().findViewById<TextView>(R.id.tvSpeechSpeeding)
            ViewUtils.visible(textView2)
            val switch2 = fragment.requireView().findViewById<Switch>(R.id.switcherVoiceFast)
            switch2.isChecked = true
            fragment.refreshLingliBalance()
        } else {
            // Failures with any other code are dropped, and nothing is shown beyond the dismissed
            // progress.
            if (data.errorCode == 2017) {
                fragment.showBuyLingliTipDialog()
            }
        }
    }
}
