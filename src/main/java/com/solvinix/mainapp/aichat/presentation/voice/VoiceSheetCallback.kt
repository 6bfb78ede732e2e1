/*
 * Closes the voice list sheet when it is dragged down. Once the slide offset falls below 0.4, it
 * stops audio, passes the selected voice to the confirm listener and dismisses the dialog.
 */
package com.solvinix.mainapp.aichat.presentation.voice

import android.view.View
import com.blankj.utilcode.util.KeyboardUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.solvinix.mainapp.audio.AudioPlayManager

/**
 * 底部弹窗状态回调
 */
internal class VoiceSheetCallback(
    private val dialog: AIChatVoiceListDialog
) : BottomSheetBehavior.BottomSheetCallback() {
    
    override fun onStateChanged(bottomSheet: View, newState: Int) {}

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        if (slideOffset < 0.4) {
            AudioPlayManager.getInstance().stop()
            val selectedVoice = dialog.selectedVoice
            // If no voice is selected, the listener is skipped, but the sheet is still dismissed.
            if (selectedVoice != null) {
                dialog.builder.onConfirmListener?.invoke(selectedVoice)
            }
            dialog.dismiss()
        }
        // This runs on every slide callback, not only when the sheet is being dismissed.
        dialog.window?.let { KeyboardUtils.hideSoftInput(it) }
    }
}
