/*
 * DialogBuilder subclass holding nullable initial text (empty by default) and a nullable callback
 * that takes a string.
 */
package com.solvinix.mainapp.aichat.presentation.dialog

import android.content.Context
import com.app.base.widget.dialog.DialogBuilder

class TextInputDialog(context: Context) : DialogBuilder(context) {
    var text: String? = ""
    var callback: ((text:String) -> Unit)? = null
}
