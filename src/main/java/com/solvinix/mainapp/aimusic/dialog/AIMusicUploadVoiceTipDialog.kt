/*
 * Shows a full-screen recording-tip dialog in the builder's context and style, which its close
 * text dismisses.
 */
package com.solvinix.mainapp.aimusic.dialog

import android.widget.TextView
import com.android.base.utils.android.views.onClick
import com.app.base.widget.dialog.BaseDialog
import com.solvinix.mainapp.main.R

/**
 * @ClassName AIMusicUploadVoiceTipDialog
 */
class AIMusicUploadVoiceTipDialog(builder: AIMusicUploadVoiceTipBuilder) :
    BaseDialog(builder.context, true, builder.style) {

    init {
        setContentView(R.layout.dialog_ai_music_upload_voice_tip)
        this.setWidthPercent(1.0F)
        this.setHeightPercent(1.0F)
        findViewById<TextView>(R.id.tvMusicUploadRecordTipContentClose)!!.onClick {
            dismiss()
        }
    }
}
