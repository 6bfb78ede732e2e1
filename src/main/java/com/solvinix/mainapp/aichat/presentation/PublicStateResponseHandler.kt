/*
 * Response handler that ignores every SimpleResponse, for callers that require a callback but need
 * no result handling.
 */
package com.solvinix.mainapp.aichat.presentation

import com.app.base.data.api.SimpleResponse

internal object PublicStateResponseHandler : (SimpleResponse) -> Unit {
    override fun invoke(res: SimpleResponse) {
        // no-op
    }
}
