/*
 * Dialog builder whose optional onStateChanged callback receives the new Boolean switch state.
 */
package com.solvinix.mainapp.setting.dialog

import android.content.Context
import com.app.base.widget.dialog.DialogBuilder

class RecommendAssistantDialog(context: Context) : DialogBuilder(context) {

    var onStateChanged: ((Boolean) -> Unit)? = null
}
