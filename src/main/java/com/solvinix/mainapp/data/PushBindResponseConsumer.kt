/*
 * Success handler for push binding that ignores the response, including an empty Optional.
 */
package com.solvinix.mainapp.data

import com.app.base.data.api.SimpleResponse
import common.base.data.util.lang.optional.Optional
import io.reactivex.functions.Consumer

internal object PushBindResponseConsumer : Consumer<Optional<SimpleResponse>> {
    override fun accept(result: Optional<SimpleResponse>) {

    }
}
