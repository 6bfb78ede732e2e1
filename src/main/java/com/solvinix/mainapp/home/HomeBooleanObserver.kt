package com.solvinix.mainapp.home

import androidx.lifecycle.Observer

/**
 * Observing keeps the LiveData active even though no value is ever acted on.
 */
class HomeBooleanObserver<T> : Observer<T> {
    override fun onChanged(t: T) {
        // The emitted value is ignored.
    }
}
