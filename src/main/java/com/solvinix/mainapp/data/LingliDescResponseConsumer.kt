/*
 * Unwraps the ApiResponse and hands its ModelLingliDescData to the callback.
 */
package com.solvinix.mainapp.data

import com.solvinix.mainapp.data.model.ModelLingliDescData
import common.net.rx.api.response.wrapper.ApiResponse
import io.reactivex.functions.Consumer

internal class LingliDescResponseConsumer(private val resp: (ModelLingliDescData) -> Unit) : Consumer<ApiResponse<ModelLingliDescData>> {
    override fun accept(it: ApiResponse<ModelLingliDescData>) {
        // orElse falls back to a fresh ModelLingliDescData, the same default that the error
        // consumer sends.
        val data = it.orElse(ModelLingliDescData())
        resp(data)
    }
}
