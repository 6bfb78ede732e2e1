package com.android.sdk.cache

/** The short name some token classes extend. */
typealias k<T> = CacheTypeToken<T>
