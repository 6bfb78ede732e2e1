/*
 * Forwards observed values to a PayBaseFragment as a PayResult when what is 0 or 1. It does so
 * only while PayBaseFragment.isPayInProgress reports a payment under way for that fragment.
 */
package com.solvinix.mainapp.subscription

import androidx.lifecycle.Observer
import com.android.sdk.social.common.PayResult

class PayResultObserver<T>(val what: Int, val observer: Any) : Observer<T> {
    override fun onChanged(t: T) {
        when (what) {
            0, 1 -> {
                val result = t as PayResult?
                val fragment = observer as PayBaseFragment
                if (PayBaseFragment.isPayInProgress(fragment)) {
                    // A null value throws at this point.
                    PayBaseFragment.onPayResult(fragment, result!!)
                }
            }
            else -> throw NullPointerException()
        }
    }
}
