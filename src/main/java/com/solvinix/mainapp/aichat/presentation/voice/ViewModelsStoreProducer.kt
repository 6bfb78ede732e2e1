/*
 * Adapts an owner-producing function into a store-producing one, asking ownerProducer for the
 * owner again on every call instead of keeping it.
 */
package com.solvinix.mainapp.aichat.presentation.voice

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class ViewModelsStoreProducer(
    private val ownerProducer: Function0<*>
) : Lambda<ViewModelStore>(0), Function0<ViewModelStore> {
    /**
     * Throws ClassCastException if the produced object is not a ViewModelStoreOwner; a Fragment is
     * one.
     */
    override fun invoke(): ViewModelStore {
        // Resolves the ViewModelStore of the owner returned by ownerProducer
        return (ownerProducer.invoke() as ViewModelStoreOwner).viewModelStore
    }
}
