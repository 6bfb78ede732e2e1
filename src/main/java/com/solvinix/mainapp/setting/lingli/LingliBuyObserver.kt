/*
 * Observes values and passes payment results to a LingliBuyFragment. For type ids 0 and 1 it casts
 * the value to PayResult, the owner to the fragment and the extra to String. It calls
 * handlePayResult only while the fragment reports that it can handle pay results.
 */
package com.solvinix.mainapp.setting.lingli

import androidx.lifecycle.Observer
import com.android.sdk.social.common.PayResult

class LingliBuyObserver<T>(
    val typeId: Int,
    val owner: Any,
    val extra: Any,
) : Observer<T> {
    override fun onChanged(t: T) {
        // Any other type id throws NullPointerException.
        when (typeId) {
            0, 1 -> {
                val payResult = t as PayResult
                val fragment = owner as LingliBuyFragment
                if (fragment.canHandlePayResult) {
                    fragment.handlePayResult(payResult, extra as String)
                }
            }
            else -> throw NullPointerException()
        }
    }
}
