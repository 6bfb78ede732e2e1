package com.solvinix.mainapp.aimusic.dialog

import android.content.Context
import com.app.base.widget.dialog.DialogBuilder

/** The set-up of AIMusicUploadVoiceTipDialog (the recording tips): its context and theme. */
class AIMusicUploadVoiceTipBuilder(context: Context) : DialogBuilder(context)
