package com.solvinix.mainapp.bindPhone.data

/** A country or region of the bind page's picker: its name and its dialling code (86 = +86). */
data class Country(
    val name: String,
    val code: Int
)
