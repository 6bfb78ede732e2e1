package com.solvinix.mainapp.aichat.presentation.dialog

import com.app.base.widget.dialog.BaseDialog

/**
 * AI对话 - 输入弹窗
 */
class AIChatInputDialog protected constructor() : BaseDialog(null, false, 0)
