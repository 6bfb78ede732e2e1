/*
 * Gives CacheTypeToken a second Kotlin name; both name one class.
 */
package com.android.sdk.cache

typealias TypeToken<T> = CacheTypeToken<T>
