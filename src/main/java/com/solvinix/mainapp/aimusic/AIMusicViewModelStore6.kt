/*
 * Returns the held activity's ViewModelStore whenever invoked, reading the property at call time.
 */
package com.solvinix.mainapp.aimusic

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class AIMusicViewModelStore6(private val activity: ComponentActivity) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
