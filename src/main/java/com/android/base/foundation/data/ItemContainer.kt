package com.android.base.foundation.data

/** A holder of list items (an adapter or its list) that can tell whether it holds any. */
interface ItemContainer<T> {
    fun isEmpty(): Boolean
}
