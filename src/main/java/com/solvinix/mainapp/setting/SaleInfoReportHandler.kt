/*
 * Callback for a SimpleResponse; invoking it has no effect.
 */
package com.solvinix.mainapp.setting

import com.app.base.data.api.SimpleResponse

internal object SaleInfoReportHandler : (SimpleResponse) -> Unit {
    override fun invoke(response: SimpleResponse) {

    }
}
