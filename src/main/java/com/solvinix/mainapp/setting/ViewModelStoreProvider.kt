/*
 * Resolves a ViewModelStore lazily. Each call asks ownerProducer for the owner and returns that
 * owner's store.
 */
package com.solvinix.mainapp.setting

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreProvider(
    private val ownerProducer: () -> ViewModelStoreOwner,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerProducer().viewModelStore
}
