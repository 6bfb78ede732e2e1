/*
 * Holds a context and three nullable no-argument hooks that are named only by position.
 */
package com.solvinix.mainapp.aimusic.dialog

import android.content.Context

class AIMusicVoiceDialogCallbacks(
    val context: Context) {

    var firstCallback: (() -> Unit)? = null

    var secondCallback: (() -> Unit)? = null

    var thirdCallback: (() -> Unit)? = null
}
