package com.solvinix.mainapp.aichat.presentation.dialog

import com.app.base.widget.dialog.BaseDialog

/**
 * AI Chat 语音对话
 */
class AIChatVoiceDialog protected constructor() : BaseDialog(null, false, 0)
