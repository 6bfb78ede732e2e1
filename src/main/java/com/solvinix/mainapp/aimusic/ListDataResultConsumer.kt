/*
 * Takes an Optional<AIMusicListData> success value, calls orElse with a fresh AIMusicListData, and forwards
 * the non-null result to the callback.
 */
package com.solvinix.mainapp.aimusic

import com.solvinix.mainapp.aimusic.data.AIMusicListData
import common.base.data.util.lang.optional.Optional
import io.reactivex.functions.Consumer

internal class ListDataResultConsumer(
    private val callback: (AIMusicListData) -> Unit,
) : Consumer<Optional<AIMusicListData>> {
    override fun accept(it: Optional<AIMusicListData>) {
        val parsed = it.orElse(AIMusicListData())!!
        this.callback(parsed)
    }
}
