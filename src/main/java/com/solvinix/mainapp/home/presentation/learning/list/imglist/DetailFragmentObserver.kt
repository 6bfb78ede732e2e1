/*
 * Forwards an observed payment result to a LearningCenterDetailFragment target. It queries the
 * order, with extra as the String argument, only while isPayPending is true.
 */
package com.solvinix.mainapp.home.presentation.learning.list.imglist

import androidx.lifecycle.Observer
import com.android.sdk.social.common.PayResult

class DetailFragmentObserver<T>(
    val kind: Int,
    val target: Any,
    val extra: Any,
) : Observer<T> {

    override fun onChanged(value: T) {
        when (kind) {
            // Kinds 0 and 1 share this path, and any other kind throws.
            0, 1 -> {
                val result = value as PayResult?
                if ((target as LearningCenterDetailFragment).isPayPending) {
                    target.queryOrderAfterPay(result!!, extra as String)
                }
            }
            else -> throw NullPointerException()
        }
    }
}
