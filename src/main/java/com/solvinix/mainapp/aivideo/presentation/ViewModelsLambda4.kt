/*
 * Function object that calls the owner producer on each invocation and returns that owner's
 * ViewModelStore, so the owner is looked up at call time.
 */
package com.solvinix.mainapp.aivideo.presentation

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelsLambda4(private val ownerProducer: () -> ViewModelStoreOwner) :
    () -> ViewModelStore {
  override fun invoke(): ViewModelStore {
    return (ownerProducer().viewModelStore)
  }
}
