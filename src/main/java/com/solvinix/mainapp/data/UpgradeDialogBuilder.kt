/*
 * Holds two item texts, an action text and an item callback for an upgrade dialog; it has no
 * behavior of its own.
 */
package com.solvinix.mainapp.data

import android.content.Context

class UpgradeDialogBuilder(val context: Context) {
    var item1Text: CharSequence = ""
    var item2Text: CharSequence = ""
    var actionText: CharSequence = ""
    var itemListener: ((Int) -> Unit)? = null
}
