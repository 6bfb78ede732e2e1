package com.android.base.app

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import com.android.base.receiver.NetworkState
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

/**
 * App-wide state streams: network changes (once [watchNetwork] runs), the result of the app
 * state check and card events, each posted by the part that learns it.
 */
object AppStateBus {

    private val network = BehaviorSubject.create<NetworkState>()
    private val appState = PublishSubject.create<Boolean>()
    private val cards = PublishSubject.create<Any>()
    private var watching = false

    /** Starts following the device's network; each change is posted as a [NetworkState]. */
    @JvmStatic
    fun watchNetwork(context: Context) {
        if (watching) return
        watching = true
        val manager = context.applicationContext.getSystemService(ConnectivityManager::class.java) ?: return
        network.onNext(NetworkState(manager.getNetworkCapabilities(manager.activeNetwork)
            ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true))
        manager.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(n: Network) = network.onNext(NetworkState(true))
            override fun onLost(n: Network) = network.onNext(NetworkState(false))
        })
    }

    @JvmStatic fun networkEvents(): Observable<NetworkState> = network.distinctUntilChanged()

    @JvmStatic fun postAppState(available: Boolean) = appState.onNext(available)

    @JvmStatic fun appStateEvents(): Observable<Boolean> = appState

    @JvmStatic fun postCardEvent(event: Any) = cards.onNext(event)

    @JvmStatic fun cardEvents(): Observable<Any> = cards
}

/** The same streams under the names some screens use. */
object AppStateEvents {
    @JvmStatic fun networkChanges(): Observable<NetworkState> = AppStateBus.networkEvents()
    @JvmStatic fun appStateChanges(): Observable<Boolean> = AppStateBus.appStateEvents()
}
