/*
 * Shared click handler that ignores the tapped view and does nothing.
 */
package com.solvinix.mainapp.aichat.widget

import android.view.View

internal object AIChatSelectedFileNoOpClick : (View) -> Unit {
    override fun invoke(it: View) {
    }
}
