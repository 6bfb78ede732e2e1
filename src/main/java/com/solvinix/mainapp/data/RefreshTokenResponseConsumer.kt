/*
 * Success handler for token refresh that ignores both the SimpleResponse and an empty Optional.
 */
package com.solvinix.mainapp.data

import com.app.base.data.api.SimpleResponse
import common.base.data.util.lang.optional.Optional
import io.reactivex.functions.Consumer

internal object RefreshTokenResponseConsumer : Consumer<Optional<SimpleResponse>> {
    override fun accept(result: Optional<SimpleResponse>) {
    }
}
