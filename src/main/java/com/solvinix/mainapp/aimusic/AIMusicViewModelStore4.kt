/*
 * Returns the activity's ViewModelStore on every invocation, looked up at call time, not captured.
 */
package com.solvinix.mainapp.aimusic

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class AIMusicViewModelStore4(private val activity: ComponentActivity) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
