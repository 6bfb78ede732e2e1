/*
 * Unwraps the ApiResponse and passes its ClassConfig list to the callback.
 */
package com.solvinix.mainapp.data

import com.solvinix.mainapp.data.model.ClassConfig
import common.net.rx.api.response.wrapper.ApiResponse
import io.reactivex.functions.Consumer

internal class FreeConfigResponseConsumer(private val onResponse: (ArrayList<ClassConfig>) -> Unit) : Consumer<ApiResponse<ArrayList<ClassConfig>>> {
    override fun accept(it: ApiResponse<ArrayList<ClassConfig>>) {
        // orElse falls back to a new empty list, so callers see no entries both on failure and
        // when the response holds no value.
        onResponse(it.orElse(arrayListOf()))
    }
}
