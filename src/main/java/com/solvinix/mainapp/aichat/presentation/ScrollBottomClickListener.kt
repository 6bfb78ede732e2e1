/*
 * Tap handler for the scroll-to-bottom button: it scrolls the chat to its end and then hides the
 * button itself.
 */
package com.solvinix.mainapp.aichat.presentation

import android.view.View
import android.widget.ImageView
import com.android.base.utils.android.views.hide
import com.solvinix.mainapp.main.R

class ScrollBottomClickListener(private val fragment: AIChatFragment) : (View) -> Unit {
    override fun invoke(v: View) {
        fragment.scrollToBottom()
        fragment.requireView().findViewById<ImageView>(R.id.ivScrollBottom).hide()
    }
}
