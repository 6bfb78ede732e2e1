/*
 * Reacts to an order-status result by its status code: 3 completes the purchase, 2 queries the
 * order again, and any other code ends with an error toast. Each re-query passes a new handler
 * with the same fragment and order id as the view model's callback. As a result, checks repeat
 * about once a second for as long as status 2 keeps coming back. All delayed work runs in the
 * fragment's lifecycle scope.
 */
package com.solvinix.mainapp.subscription

import androidx.lifecycle.lifecycleScope

import com.app.base.data.models.OrderInfoLingli
import com.app.base.widget.dialog.ToastUtils2
import com.solvinix.mainapp.event.AppEventBus

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class OrderStatusHandler(
    private val fragment: PayBaseFragment,
    private val orderId: String
) : (OrderInfoLingli) -> Unit {
    override fun invoke(lingli: OrderInfoLingli) {
        when (lingli.status) {
            // On success it marks the intercept as shown and shows a toast. It also posts 0 to the
            // receive_pay_success event and cancels the timers right away.
            3 -> {
                fragment.setInterceptShown(true)
                ToastUtils2.showToast("\u8d2d\u4e70\u6210\u529f\uff01")
                fragment.lifecycleScope.launch {
                    // Loading is dismissed and the user refetched only after a 100 ms pause, and
                    // the VIP service dialog opens once that fetch calls back.
                    delay(100L)
                    fragment.dismissLoading()
                    fragment.mainViewModel.getUser { fragment.showVipServiceDialog() }
                }
                AppEventBus.getInstance().with<Int>("receive_pay_success").postValue(0)
                fragment.cancelTimers()
            }
            // Order not settled yet: query it again after a second
            2 -> fragment.lifecycleScope.launch {
                delay(1000L)
                fragment.mainViewModel.queryOrderLingli(fragment.getPageName(), orderId, OrderStatusHandler(fragment, orderId))
            }
            else -> {
                fragment.dismissLoading()
                ToastUtils2.showToast("\u652f\u4ed8\u5f02\u5e38")
            }
        }
    }
}
