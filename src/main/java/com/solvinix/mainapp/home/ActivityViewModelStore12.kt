/*
 * Returns the activity's ViewModelStore when invoked, and holds the activity so the store is read
 * lazily rather than captured.
 */
package com.solvinix.mainapp.home

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

class ActivityViewModelStore12(private val activity: ComponentActivity) : Lambda<ViewModelStore>(0), Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
