/*
 * Wraps an owner producer and returns that owner's viewModelStore on each invoke. Because the
 * producer runs again on every call, the current owner decides which store is returned.
 */
package com.solvinix.mainapp.aivideo.presentation.detail

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider4 : (() -> ViewModelStore?) {

    private val ownerProducer: () -> ViewModelStoreOwner

    constructor(ownerProducer: () -> ViewModelStoreOwner) {
        this.ownerProducer = ownerProducer
    }

    override fun invoke(): ViewModelStore {
        return (ownerProducer.invoke()).viewModelStore
    }
}
