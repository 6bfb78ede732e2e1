@file:Suppress("DEPRECATION", "UNCHECKED_CAST")

package com.android.base.app.fragment.tools

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A fragment property kept in the fragment's arguments under [key], so it survives recreation.
 * The value is read once and then served from memory; assigning it writes the argument too.
 * A [required] one throws when the argument was never given; the others read as null.
 */
open class ArgumentProperty<T>(private val key: String, private val required: Boolean) : ReadWriteProperty<Fragment, T> {

    private var cached: Any? = null
    private var loaded = false

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        if (!loaded) {
            val arguments = thisRef.arguments
            check(!required || arguments?.containsKey(key) == true) { "${thisRef.javaClass.simpleName} needs the argument '$key'" }
            cached = arguments?.get(key)
            loaded = true
        }
        return cached as T
    }

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
        val arguments = thisRef.arguments ?: Bundle().also { thisRef.arguments = it }
        arguments.putAll(bundleOf(key to value))
        cached = value
        loaded = true
    }
}

/** An argument that may be absent (then null). */
class OptionalArgument<T>(key: String) : ArgumentProperty<T>(key, false)

/** An argument that may be absent (then null), kept in memory once read. */
class CacheBackedProperty<T>(key: String) : ArgumentProperty<T>(key, false)

/** A required fragment argument. */
fun <T> argument(key: String): ArgumentProperty<T> = ArgumentProperty(key, true)
fun <T> fragmentArgument(key: String): ArgumentProperty<T> = argument(key)
fun <T> fragmentArgs(key: String): ArgumentProperty<T> = argument(key)
fun <T> parameters(key: String): ArgumentProperty<T> = argument(key)
fun <T> property(key: String): ArgumentProperty<T> = argument(key)
fun <T> stored(key: String): ArgumentProperty<T> = argument(key)

/** The same delegates for callers that name the holder. */
object PropertyDelegates {
    fun <T> argument(key: String): ArgumentProperty<T> = ArgumentProperty(key, true)
    fun <T> fragmentArgument(key: String): ArgumentProperty<T> = argument(key)
    fun <T> storedValue(key: String): ArgumentProperty<T> = argument(key)
    fun stringProperty(key: String): ArgumentProperty<String?> = OptionalArgument(key)
}
