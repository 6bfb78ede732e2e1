package com.solvinix.mainapp.bindPhone.data

/**
 * The server's answer to a one-key bind: the phone number the carrier token stood for ("0" or
 * empty when it has none).
 */
data class BindInfo(
    val phone_num: String = ""
)
