/*
 * Forwards payment results to a DistributionFragment only while its isPayPending flag is set,
 * passing extra as a String. Kinds 0 and 1 behave the same, and a null value while a payment is
 * pending throws.
 */
package com.solvinix.mainapp.setting.distribution

import androidx.lifecycle.Observer
import com.android.sdk.social.common.PayResult

class DistributionObserver<T>(
    val kind: Int,
    val owner: Any,
    val extra: Any
) : Observer<T> {
    override fun onChanged(value: T) {
        when (kind) {
            0 -> {
                // value must be a PayResult or null.
                val pr = value as PayResult?
                if ((owner as DistributionFragment).isPayPending) {
                    owner.handlePayResult(pr!!, extra as String)
                }
            }
            1 -> {
                val pr = value as PayResult?
                if ((owner as DistributionFragment).isPayPending) {
                    owner.handlePayResult(pr!!, extra as String)
                }
            }
            else -> throw NullPointerException()
        }
    }
}
