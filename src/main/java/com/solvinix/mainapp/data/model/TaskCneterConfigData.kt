package com.solvinix.mainapp.data.model

/**
 * Task centre settings: the countdown in seconds of an ad task.
 */
data class TaskCneterConfigData(
    val ad_count_time: Int = 0
)
