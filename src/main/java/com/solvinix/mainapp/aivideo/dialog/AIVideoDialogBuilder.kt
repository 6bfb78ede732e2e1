/*
 * Carries a context and two optional, separately settable click actions.
 */
package com.solvinix.mainapp.aivideo.dialog

import android.content.Context

class AIVideoDialogBuilder(val context: Context) {

    var primaryAction: (() -> Unit)? = null
    var secondaryAction: (() -> Unit)? = null

}
