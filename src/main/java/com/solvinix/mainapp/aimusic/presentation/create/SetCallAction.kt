/*
 * Forwards each OkHttp Call it receives to fragment.setCall, holding no state itself.
 */
package com.solvinix.mainapp.aimusic.presentation.create

import okhttp3.Call

internal class SetCallAction(
    private val fragment: AIMusicCreateBaseFragment
) : Function1<Call, Unit> {
    override fun invoke(call: Call) {
        fragment.setCall(call)
    }
}
