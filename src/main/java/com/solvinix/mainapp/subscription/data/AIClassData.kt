/*
 * Wraps a read-only list of class configs, empty by default.
 */
package com.solvinix.mainapp.subscription.data

import com.solvinix.mainapp.data.model.ClassConfig

class AIClassData(
    private val classes: List<ClassConfig> = emptyList()
) {


    fun getClasses(): List<ClassConfig> {
        return classes
    }
}
