/*
 * Holds the dialog's context, shown type key and selection callback.
 */
package com.solvinix.mainapp.aichat.widget

import android.content.Context

class AIChatFileTypeDialogBuilder(val context: Context, val type:String) {

    var callback:((String)->Unit)? = null
}
