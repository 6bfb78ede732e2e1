/*
 * Observer whose only action is casting each value to Boolean; any non-Boolean value throws.
 */
package com.solvinix.mainapp.subscription

import androidx.lifecycle.Observer

internal class BooleanObserver<T> : Observer<T> {
    override fun onChanged(value: T) {
        value as Boolean
    }
}
