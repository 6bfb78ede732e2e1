package com.android.base.utils.common

/** A new ArrayList holding the elements (an empty one for null). */
fun <T> Collection<T>?.toArrayList(): ArrayList<T> = if (this == null) ArrayList() else ArrayList(this)

fun <T> Collection<T>?.asArrayList(): ArrayList<T> = toArrayList()

fun <T> Collection<T>?.copyOf(): ArrayList<T> = toArrayList()

/** The index of the first element matching [predicate], or -1. */
inline fun <T> List<T>.findIndex(predicate: (T) -> Boolean): Int {
    for (i in indices) if (predicate(this[i])) return i
    return -1
}

inline fun <T> List<T>.findIndexOf(predicate: (T) -> Boolean): Int = findIndex(predicate)
inline fun <T> List<T>.checkedIndexOf(predicate: (T) -> Boolean): Int = findIndex(predicate)
inline fun <T> List<T>.indexOfFirstMatch(predicate: (T) -> Boolean): Int = findIndex(predicate)

/** Runs [block] with the collection when it has elements. */
inline fun <C : Collection<*>> C.ifNotEmpty(block: (C) -> Unit) {
    if (isNotEmpty()) block(this)
}

inline fun <C : Collection<*>> C.withList(block: (C) -> Unit) = ifNotEmpty(block)
