/*
 * Wraps a check-plan failure in an error Resource and displays it through Util.showError.
 */
package com.solvinix.mainapp.data

import com.android.base.data.Resource
import com.solvinix.mainapp.home.util.Util
import io.reactivex.functions.Consumer

internal object CheckPlanErrorConsumer : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        Util.showError(Resource.error(it))
    }
}
