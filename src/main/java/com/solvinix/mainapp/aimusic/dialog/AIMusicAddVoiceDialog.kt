/*
 * Shows a bottom sheet offering two ways to add a voice: uploading audio or recording it. Each row
 * runs one of the callbacks from the builder and then closes the sheet.
 */
package com.solvinix.mainapp.aimusic.dialog

import android.widget.LinearLayout
import com.android.base.utils.android.views.setOnClick
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.solvinix.mainapp.main.R

class AIMusicAddVoiceDialog(val builder: AIMusicDialogCallbacks) :
    BottomSheetDialog(builder.context, R.style.bottom_sheet_dialog) {

    init {
        setContentView(R.layout.dialog_ai_music_add_voice)

        // 上传音频
        val containerAddVoiceUpload = findViewById<LinearLayout>(R.id.containerAddVoiceUpload)
        // The upload row runs confirmCallback rather than a dedicated upload callback. The `!!`
        // means the layout must contain this id, or init throws.
        containerAddVoiceUpload!!.setOnClick {
            builder.confirmCallback?.invoke()
            dismiss()
        }

        // 录制音频
        val containerAddVoiceRecord = findViewById<LinearLayout>(R.id.containerAddVoiceRecord)
        // The record row is wired to cancelCallback, so callers have to treat "cancel" as "record".
        containerAddVoiceRecord!!.setOnClick {
            builder.cancelCallback?.invoke()
            dismiss()
        }
    }
}
