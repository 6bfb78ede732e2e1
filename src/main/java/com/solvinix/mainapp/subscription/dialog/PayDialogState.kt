/*
 * Bundles fixed constructor inputs (context, plan, optional pay list, enabled flag, index) with
 * four mutable callback slots, each null until a caller assigns it.
 */
package com.solvinix.mainapp.subscription.dialog

import android.content.Context
import com.solvinix.mainapp.data.model.DisCountPlan
import com.solvinix.mainapp.data.model.PayData

class PayDialogState(
    val context : Context,
    val planData: DisCountPlan,
    val payDataList: List<PayData>?,
    val enabled: Boolean,
    val index: Int
) {

    var confirmAction: (() -> Unit)? = null
    var closeAction: (() -> Unit)? = null
    var stateListener: ((Boolean) -> Unit)? = null
    var retryAction: (() -> Unit)? = null

}
