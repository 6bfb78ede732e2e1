/*
 * Settings for a message dialog: its text, an optional lifecycle owner, cancelability (true by
 * default) and a dismiss callback. CancelableDismissListener reads cancelable.
 */
package com.solvinix.mainapp.widget.dialog

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.app.base.widget.dialog.DialogBuilder

class MessageDialog(context: Context) : DialogBuilder(context){
    var lifecycleOwner: LifecycleOwner? = null
    var message = ""
    var cancelable = true
    var onDismiss: (() -> Unit)? = null
}
