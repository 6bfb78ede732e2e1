/*
 * Mutable holder for two item texts, an action text and an optional listener that takes an Int;
 * the texts start empty and the listener starts null.
 */
package com.solvinix.mainapp.data

import android.content.Context

class VoiceItemDialogBuilder(val context: Context) {
    var item1Text: CharSequence = ""
    var item2Text: CharSequence = ""
    var actionText: CharSequence = ""
    var itemListener: ((Int) -> Unit)? = null
}
