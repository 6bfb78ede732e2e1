package com.solvinix.mainapp.aichat.presentation

import kotlin.jvm.internal.Lambda
import okhttp3.Call

/**
 * Single stateless instance, so every caller can share it.
 */
object SendMsgStreamCallback : Lambda<Unit>(1), (Call) -> Unit {
    override fun invoke(call: Call) {
        // The call is not used.
    }
}
