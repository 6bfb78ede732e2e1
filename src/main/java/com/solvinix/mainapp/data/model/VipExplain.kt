package com.solvinix.mainapp.data.model

/**
 * The download counter of the subscription page: it counts up from start towards total.
 */
data class VipExplain(
    val total: Int = 5000,
    val start: Int = 3283
)
