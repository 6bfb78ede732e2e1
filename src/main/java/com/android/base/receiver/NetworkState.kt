package com.android.base.receiver

/** Whether the device has a usable network now. */
data class NetworkState(val isConnected: Boolean)
