/*
 * A zero-argument function that always returns the fragment given at construction, for callers
 * that take an owner-producing lambda.
 */
package com.solvinix.mainapp.aichat.presentation.voice

import androidx.fragment.app.Fragment
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

// Supplies the fragment itself as the owner for viewModels
class ViewModelsFragmentProducer(
    private val thisViewModels: Fragment
) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any {
        return thisViewModels
    }
}
