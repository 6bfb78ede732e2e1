/*
 * Shared error consumer for loadModelAllParams; it only casts the error and stores or reports
 * nothing.
 */
package com.solvinix.mainapp.aipimg

import io.reactivex.functions.Consumer

internal class ModelParamsErrorHandler<T> : Consumer<T> {
    companion object {
        val instance: ModelParamsErrorHandler<Any?> = ModelParamsErrorHandler<Any?>()
    }

    override fun accept(t: T) {
        val throwable = t as Throwable
    }

}
