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
 * opened later must not act on an old logout, model change or pay result). An observer stopped
 * under another screen gets the last value posted meanwhile on its return (a login, a pay result,
 * the lyric a card wrote for the music page), except on the channels in [ACTIVE_ONLY].
 */
open class LiveBus {

    private val channels = HashMap<String, MutableLiveData<Any?>>()

    @Suppress("UNCHECKED_CAST")
    fun <T> channel(key: String): MutableLiveData<T> = synchronized(channels) {
        channels.getOrPut(key) { EventLiveData(key in ACTIVE_ONLY) } as MutableLiveData<T>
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

/**
 * Channels whose value asks the screen in front to show something: every music screen opens a
 * song's detail sheet for the song tapped in any music list, so only an observer active when the
 * value is posted acts on it (the home, stopped under my songs, must not open the sheet of a song
 * tapped there when it comes back).
 */
private val ACTIVE_ONLY = setOf("receiver_ai_music_detail_play")

/**
 * A MutableLiveData whose observers skip the value it held when they subscribed; with
 * [activeOnly], also the value LiveData hands an observer on its return to the started state.
 */
private class EventLiveData<T>(private val activeOnly: Boolean) : MutableLiveData<T>() {

    private var version = 0
    /** True while setValue hands its value to the observers active then. */
    private var posting = false

    override fun setValue(value: T) {
        version++
        val outer = posting
        posting = true
        try {
            super.setValue(value)
        } finally {
            posting = outer
        }
    }

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner, After(version, observer))
    }

    override fun observeForever(observer: Observer<in T>) {
        super.observeForever(After(version, observer))
    }

    private inner class After(private val start: Int, private val observer: Observer<in T>) : Observer<T> {
        override fun onChanged(value: T) {
            if (version > start && (posting || !activeOnly)) observer.onChanged(value)
        }

        /**
         * Matches the observer it wraps, so removeObserver with that observer finds this wrapper;
         * two wrappers never match, so one observer may still observe under two owners.
         */
        override fun equals(other: Any?): Boolean = other === this || other === observer

        override fun hashCode(): Int = observer.hashCode()
    }
}
