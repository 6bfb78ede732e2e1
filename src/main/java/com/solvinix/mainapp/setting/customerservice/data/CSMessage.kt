package com.solvinix.mainapp.setting.customerservice.data

/** One customer-service chat message: [u] 2 = sent by the user, else by the service; [type] e.g. 1 = text. */
data class CSMessage(
    val type: Int = 1,
    val txt: String = "",
    val ct: Long = 0,
    val u: Int = 0
)
