/*
 * Fetches the ViewModelStore from the produced owner; the cast throws if it isn't a
 * ViewModelStoreOwner.
 */
package com.solvinix.mainapp.aidraw.presentation.draw

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProducer2(private val ownerProducer: () -> Any) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return (ownerProducer() as ViewModelStoreOwner).viewModelStore
    }
}
