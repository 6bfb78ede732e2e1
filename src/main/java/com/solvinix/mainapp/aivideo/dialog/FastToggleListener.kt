/*
 * On each toggle change, posts the checked state on the "receiver_ai_video_extend_fast" bus
 * channel, then refreshes the dialog's rule card.
 */
package com.solvinix.mainapp.aivideo.dialog

import android.widget.CompoundButton
import com.solvinix.mainapp.aivideo.event.AiVideoBus

internal class FastToggleListener(private val dialog: AIVideoExtendDialog) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(p0: CompoundButton?, isChecked: Boolean) {
        AiVideoBus.instance.channel<Boolean>("receiver_ai_video_extend_fast").postValue(isChecked)
        dialog.refreshLingliRuleCard()
    }
}
