/*
 * On any request error, passes the callback a fresh CheckVipCodeListData and drops the Throwable.
 */
package com.solvinix.mainapp.data

import com.solvinix.mainapp.data.model.CheckVipCodeListData
import io.reactivex.functions.Consumer

internal class CheckVipCodeErrorConsumer(private val resp: (CheckVipCodeListData) -> Unit) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        resp(CheckVipCodeListData())
    }
}
