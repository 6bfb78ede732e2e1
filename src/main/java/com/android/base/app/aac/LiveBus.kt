package com.android.base.app.aac

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * Keyed LiveData channels: one MutableLiveData per key, created on first use, so a poster and its
 * observers meet under the same key string. Subclasses are app-wide objects that name their keys.
 * The many names below are one lookup; [channel] is the canonical one.
 * A channel carries events: an observer gets only the values posted after it subscribed (a page
 * opened later must not act on an old logout, model change or pay result).
 */
open class LiveBus {

    private val channels = HashMap<String, MutableLiveData<Any?>>()

    @Suppress("UNCHECKED_CAST")
    fun <T> channel(key: String): MutableLiveData<T> = synchronized(channels) {
        channels.getOrPut(key) { EventLiveData() } as MutableLiveData<T>
    }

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

/** A MutableLiveData whose observers skip the value it held when they subscribed. */
private class EventLiveData<T> : MutableLiveData<T>() {

    private var version = 0

    override fun setValue(value: T) {
        version++
        super.setValue(value)
    }

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner, After(version, observer))
    }

    override fun observeForever(observer: Observer<in T>) {
        super.observeForever(After(version, observer))
    }

    private inner class After(private val start: Int, private val observer: Observer<in T>) : Observer<T> {
        override fun onChanged(value: T) {
            if (version > start) observer.onChanged(value)
        }
    }
}
