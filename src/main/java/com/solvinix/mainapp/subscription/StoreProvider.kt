/*
 * Supplies a ViewModelStore by calling the owner producer each time and casting the result to
 * ViewModelStoreOwner; a non-owner result throws.
 */
package com.solvinix.mainapp.subscription

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class StoreProvider(
    private val ownerProducer: () -> Any
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        val owner = ownerProducer() as ViewModelStoreOwner
        return owner.viewModelStore
    }
}
