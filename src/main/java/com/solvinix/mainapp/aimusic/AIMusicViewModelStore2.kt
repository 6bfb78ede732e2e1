/*
 * Returns the activity's ViewModelStore each time it is invoked, read at call time rather than
 * captured.
 */
package com.solvinix.mainapp.aimusic

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class AIMusicViewModelStore2(private val activity: ComponentActivity) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
