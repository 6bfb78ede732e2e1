package com.app.base.data.models

/** The device as the push and logout calls report it. */
data class Device(
    val os_type: Int,
    val mid: Int,
    val device_token: String,
    val app_version: String,
    val model: String,
    val os_version: String,
    val channel: String,
    val uuid: String
)
