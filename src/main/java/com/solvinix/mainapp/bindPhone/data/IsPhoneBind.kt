package com.solvinix.mainapp.bindPhone.data

/** Whether the signed-in account has a phone number bound. */
data class IsPhoneBind(
    val is_binding: Boolean = false
)
