/*
 * Takes an a<AIMusicListData> success value, calls f with a fresh AIMusicListData, and sends the
 * non-null result to the callback.
 */
package com.solvinix.mainapp.aimusic

import com.solvinix.mainapp.aimusic.data.AIMusicListData
import d.b.a.a.a.a.a
import io.reactivex.functions.Consumer

internal class ListDataConsumer(
    private val callback: (AIMusicListData) -> Unit,
) : Consumer<a<AIMusicListData>> {
    override fun accept(it: a<AIMusicListData>) {
        val parsed = it.f(AIMusicListData())!!
        this.callback(parsed)
    }
}
