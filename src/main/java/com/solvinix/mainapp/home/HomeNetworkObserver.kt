/*
 * For each network state that reports a connection, connects the socket dispatcher when dialogs
 * are not allowed and the home tab is selectable, then sets dialog-allowed to false.
 */
package com.solvinix.mainapp.home

import com.android.base.receiver.NetworkState
import com.solvinix.mainapp.socket.WsMessageDispatcher
import io.reactivex.functions.Consumer

internal class HomeNetworkObserver<T>(private val activity: HomeActivity) : Consumer<T> {
    override fun accept(t: T) {
        if ((t as NetworkState).isConnected) {
            if (!activity.isDialogAllowed() && activity.isHomeTabSelectable()) {
                WsMessageDispatcher.connect(activity)
                activity.setDialogAllowed(false)
            }
        }
    }
}
