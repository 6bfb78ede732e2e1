package com.android.base.imageloader

/** Told when a requested image is ready; override either name. */
interface LoadListener<T> {
    fun onLoadSuccess(resource: T) = onResourceReady(resource)
    fun onResourceReady(resource: T) {}
    fun onLoadFailed() {}
}

typealias ImageLoadListener<T> = LoadListener<T>
