/*
 * On every emitted value, asks the activity to refresh its state.
 */
package com.solvinix.mainapp.aimusic.presentation.create

import androidx.lifecycle.Observer

class CreateActivityObserver<T>(val activity: AIMusicCreateActivity): Observer<T> {
    override fun onChanged(value: T) {
        value as Boolean
        activity.refreshState()
    }
}
