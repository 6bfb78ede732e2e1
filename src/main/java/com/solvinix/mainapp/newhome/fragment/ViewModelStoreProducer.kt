package com.solvinix.mainapp.newhome.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

// Supplies the view model store of the owner returned by ownerProducer.
class ViewModelStoreProducer(
    private val ownerProducer: () -> Any,
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        // Throws ClassCastException if the producer returns anything that is not a
        // ViewModelStoreOwner.
        val owner = ownerProducer() as ViewModelStoreOwner
        return owner.viewModelStore
    }
}
