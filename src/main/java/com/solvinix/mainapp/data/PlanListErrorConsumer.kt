/*
 * Shows any plan list failure through Util.showError, as an error Resource wrapping the throwable.
 */
package com.solvinix.mainapp.data

import com.android.base.data.Resource
import com.solvinix.mainapp.home.util.Util
import io.reactivex.functions.Consumer

internal object PlanListErrorConsumer : Consumer<Throwable> {

    override fun accept(e: Throwable) {
        Util.showError(Resource.error(e))
    }
}
