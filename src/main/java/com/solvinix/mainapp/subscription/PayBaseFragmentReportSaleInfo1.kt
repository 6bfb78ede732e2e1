/*
 * Receives the sale-report response and ignores it; nothing in the response is read.
 */
package com.solvinix.mainapp.subscription

import com.app.base.data.api.SimpleResponse

internal object PayBaseFragmentReportSaleInfo1 : (SimpleResponse) -> Unit {
    override fun invoke(response: SimpleResponse) {
        // 上报结果无需处理
    }

}
