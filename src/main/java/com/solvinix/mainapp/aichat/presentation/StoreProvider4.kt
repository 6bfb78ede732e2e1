/*
 * Resolves the ViewModelStore lazily, calling the owner producer on each invocation and returning
 * that owner's store.
 */
package com.solvinix.mainapp.aichat.presentation

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class StoreProvider4(private val ownerProducer: Function0<ViewModelStoreOwner>) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return ownerProducer().viewModelStore
    }
}
