/*
 * Accepts the stop-receive response and ignores it, so invoking it has no effect.
 */
package com.solvinix.mainapp.aichat.presentation

import com.app.base.data.api.SimpleResponse

object StopReceiveMsgCallback : Function1<SimpleResponse, Unit> {
    override fun invoke(p1:  SimpleResponse) {

    }
}
