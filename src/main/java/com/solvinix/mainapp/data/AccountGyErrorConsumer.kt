/*
 * Swallows every error from its request; nothing is logged or reported.
 */
package com.solvinix.mainapp.data

import io.reactivex.functions.Consumer

internal object AccountGyErrorConsumer : Consumer<Throwable> {
    override fun accept(it: Throwable) {
    }
}
