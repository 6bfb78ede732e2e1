/*
 * Forwards a click on the view it is attached to straight to the fragment's onSendClick.
 */
package com.solvinix.mainapp.aichat.presentation

import android.view.View

class SendMsgClickListener(private val fragment: AIChatFragment) : Function1<View, Unit> {
    override fun invoke(v: View) {
        fragment.onSendClick()
    }
}
