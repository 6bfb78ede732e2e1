package com.calnovio.library.net.rxjava

import com.app.base.data.api.HttpResult
import com.calnovio.library.net.exception.ApiErrorException
import common.base.data.util.lang.optional.Optional
import io.reactivex.Flowable

/** The server's result code for success. */
const val RESULT_OK = 1

/** A reply whose code is not success becomes an [ApiErrorException]; otherwise it passes on. */
private fun <T> HttpResult<T>.checked(): HttpResult<T> {
    if (ret != RESULT_OK) {
        throw ApiErrorException(ret, msg ?: "", data?.toString() ?: "")
    }
    return this
}

/** Emits each reply's data, an empty [Optional] where the reply has none; errors as [ApiErrorException]. */
fun <T> Flowable<HttpResult<T>>.optionalExtractor(): Flowable<Optional<T>> =
    map { result -> result.checked().data?.let { Optional.of(it) } ?: Optional.empty() }

@JvmName("optionalExtractorOf")
fun <T> optionalExtractor(source: Flowable<HttpResult<T>>): Flowable<Optional<T>> =
    source.optionalExtractor()

/** Emits each reply's data; a successful reply without data ends in [NoSuchElementException]. */
fun <T> Flowable<HttpResult<T>>.resultExtractor(): Flowable<T> =
    map { result -> result.checked().data ?: throw NoSuchElementException("the reply has no data") }

/** Lets successful replies pass, whatever their data. */
fun <T> Flowable<HttpResult<T>>.resultChecker(): Flowable<HttpResult<T>> =
    map { result -> result.checked() }
