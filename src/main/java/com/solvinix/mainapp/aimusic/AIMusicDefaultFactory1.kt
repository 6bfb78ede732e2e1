/*
 * Returns the activity's default ViewModel factory each time it is invoked, read at call time.
 */
package com.solvinix.mainapp.aimusic

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class AIMusicDefaultFactory1(private val activity: ComponentActivity) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
