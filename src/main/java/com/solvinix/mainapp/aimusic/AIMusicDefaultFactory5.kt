/*
 * Returns the held activity's default ViewModel factory whenever invoked, reading the property at
 * call time.
 */
package com.solvinix.mainapp.aimusic

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class AIMusicDefaultFactory5(private val activity: ComponentActivity) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
