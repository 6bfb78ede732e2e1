/*
 * Unwraps the ApiResponse and passes its CheckNoVipGiftLingliData to the callback.
 */
package com.solvinix.mainapp.data

import com.app.base.data.models.CheckNoVipGiftLingliData
import common.net.rx.api.response.wrapper.ApiResponse
import io.reactivex.functions.Consumer

internal class CheckNoVipGiftLingliResponseConsumer(private val resp: (CheckNoVipGiftLingliData) -> Unit) : Consumer<ApiResponse<CheckNoVipGiftLingliData>> {
    override fun accept(it: ApiResponse<CheckNoVipGiftLingliData>) {
       // The orElse fallback is the same default object the error consumer builds, so a failure
       // and a missing value reach the callback alike.
       resp(it.orElse(CheckNoVipGiftLingliData()))
    }
}
