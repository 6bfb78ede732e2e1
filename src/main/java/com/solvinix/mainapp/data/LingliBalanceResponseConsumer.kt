/*
 * Copies the balance from the response into the current user, saves that user, then notifies the
 * callback.
 */
package com.solvinix.mainapp.data

import com.app.base.AppContext
import com.app.base.data.models.IntegralSingleData
import common.net.rx.api.response.wrapper.ApiResponse
import io.reactivex.functions.Consumer

internal class LingliBalanceResponseConsumer(private val resp: () -> Unit) : Consumer<ApiResponse<IntegralSingleData>> {
    override fun accept(it: ApiResponse<IntegralSingleData>) {
        // data is null when the response holds no value.
        val data = it.data
        val user = AppContext.current().user()
        // Only a non-null payload updates the balance; saveUser runs after the change so the
        // stored user carries it.
        data?.apply {
            user.integral.balance = integral_balance
            AppContext.current().saveUser(user)
        }
        // The callback runs whether or not the balance changed.
        resp()
    }
}
