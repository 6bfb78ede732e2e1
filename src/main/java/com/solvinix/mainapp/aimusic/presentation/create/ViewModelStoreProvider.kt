/*
 * Gets a ViewModelStore from whatever owner the producer returns, on each call.
 */
package com.solvinix.mainapp.aimusic.presentation.create

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreProvider(
    private val ownerProducer: () -> Any
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        // Throws ClassCastException if the produced owner isn't a ViewModelStoreOwner.
        val owner = ownerProducer() as ViewModelStoreOwner
        return owner.viewModelStore
    }
}
