package com.app.base.data.models

/** The answer of the credit ("Lingli") balance query. */
data class IntegralSingleData(val integral_balance: Int = 0)
