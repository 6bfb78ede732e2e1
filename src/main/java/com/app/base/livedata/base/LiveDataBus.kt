package com.app.base.livedata.base

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.android.base.app.aac.LiveBus

/**
 * The app-wide keyed LiveData bus. One instance (reached as instance, bus or liveBus); the
 * companion also posts and looks up channels directly.
 */
class LiveDataBus private constructor() : LiveBus() {

    fun get(key: String): MutableLiveData<Any?> = channel(key)

    fun publish(key: String): MutableLiveData<Any?> = channel(key)

    fun <T> observable(key: String): LiveData<T> = channel(key)

    /** Opens the channel [key] for [owner], which observes it next. */
    @Suppress("UNUSED_PARAMETER")
    fun register(key: String, owner: LifecycleOwner): MutableLiveData<Any?> = channel(key)

    companion object {
        @JvmStatic
        val instance = LiveDataBus()

        val bus get() = instance

        val liveBus get() = instance

        fun channel(key: String): MutableLiveData<Any?> = instance.channel(key)

        fun get(key: String): MutableLiveData<Any?> = instance.channel(key)

        /** Posts [value] on the channel [key] (from any thread). */
        fun post(value: Any?, key: String) = instance.channel<Any?>(key).postValue(value)
    }
}
