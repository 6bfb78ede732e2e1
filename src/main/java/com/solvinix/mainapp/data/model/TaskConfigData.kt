package com.solvinix.mainapp.data.model

/**
 * How many tasks of each kind may run at once.
 */
data class TaskConfigData(
    val draw: TaskLimit = TaskLimit(),
    val music: TaskLimit = TaskLimit()
) {
    data class TaskLimit(val limit: Int = 0)
}
