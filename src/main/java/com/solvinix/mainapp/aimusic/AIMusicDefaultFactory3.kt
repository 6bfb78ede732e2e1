/*
 * Returns the activity's default ViewModel factory on every invocation, read at call time, not at
 * construction.
 */
package com.solvinix.mainapp.aimusic

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class AIMusicDefaultFactory3(private val activity: ComponentActivity) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
