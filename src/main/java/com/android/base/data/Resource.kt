package com.android.base.data

/** The result of a load handed to the screen: the data, or the error that stopped it. */
class Resource<T> private constructor(private val data: T?, private val error: Throwable?) {

    fun isError(): Boolean = error != null

    fun error(): Throwable? = error

    fun data(): T? = data

    companion object {
        @JvmStatic
        fun <T> error(error: Throwable): Resource<T> = Resource(null, error)
    }
}
