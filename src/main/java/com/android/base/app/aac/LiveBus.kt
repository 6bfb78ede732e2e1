package com.android.base.app.aac

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * Keyed LiveData channels: one MutableLiveData per key, created on first use, so a poster and its
 * observers meet under the same key string. Subclasses are app-wide objects that name their keys.
 * The many names below are one lookup; [channel] is the canonical one.
 */
open class LiveBus {

    private val channels = HashMap<String, MutableLiveData<Any?>>()

    @Suppress("UNCHECKED_CAST")
    fun <T> channel(key: String): MutableLiveData<T> = synchronized(channels) {
        channels.getOrPut(key) { newChannel(key) } as MutableLiveData<T>
    }

    /** The LiveData made for [key] on first use: a plain one keeps its last value for observers that come later. */
    protected open fun newChannel(key: String): MutableLiveData<Any?> = MutableLiveData()

    fun <T> getChannel(key: String): MutableLiveData<T> = channel(key)
    fun <T> mutableChannel(key: String): MutableLiveData<T> = channel(key)
    fun <T> mutableLiveData(key: String): MutableLiveData<T> = channel(key)
    fun <T> getMutableLiveData(key: String): MutableLiveData<T> = channel(key)
    fun <T> publisher(key: String): MutableLiveData<T> = channel(key)
    fun <T> of(key: String): MutableLiveData<T> = channel(key)
    fun <T> with(key: String): MutableLiveData<T> = channel(key)
    fun <T> create(key: String): MutableLiveData<T> = channel(key)

    fun <T> liveData(key: String): LiveData<T> = channel(key)
    fun <T> getLiveData(key: String): LiveData<T> = channel(key)
    fun <T> getObservable(key: String): LiveData<T> = channel(key)
    fun <T> getEvent(key: String): LiveData<T> = channel(key)
    fun <T> listen(key: String): LiveData<T> = channel(key)
    fun <T> subscribe(key: String): LiveData<T> = channel(key)
}
