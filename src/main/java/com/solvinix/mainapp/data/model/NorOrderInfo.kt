package com.solvinix.mainapp.data.model

/**
 * Answer of retail/order/create: the id of the new order, empty or null when none was made.
 */
data class NorOrderInfo(
    val order_id: String? = null
)
