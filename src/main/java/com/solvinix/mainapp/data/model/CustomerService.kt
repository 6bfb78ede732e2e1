package com.solvinix.mainapp.data.model

/**
 * WeChat customer service: the enterprise id and the service url.
 */
data class CustomerService(
    val cropId: String = "",
    val url: String = ""
)
