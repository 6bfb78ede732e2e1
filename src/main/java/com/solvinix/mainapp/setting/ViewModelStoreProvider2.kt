/*
 * Resolves a ViewModelStore on demand. Every call re-invokes ownerProducer and returns the current
 * owner's viewModelStore.
 */
package com.solvinix.mainapp.setting

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreProvider2(
    private val ownerProducer: () -> ViewModelStoreOwner,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerProducer().viewModelStore
}
