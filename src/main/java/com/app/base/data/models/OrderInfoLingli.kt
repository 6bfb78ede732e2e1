/*
 * Order record whose integer status defaults to 1, with nullable, reassignable subscriptions.
 */
package com.app.base.data.models

data class OrderInfoLingli(
    val status: Int = 1,
    var subscriptions: Subscriptions? = null
) {
}
