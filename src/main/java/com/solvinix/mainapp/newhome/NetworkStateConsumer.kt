/*
 * On a network event, connects WsMessageDispatcher only when the NetworkState is connected, the
 * activity's firstLoad is false and refreshOnResume, set by AppStateConsumer, is true.
 */
package com.solvinix.mainapp.newhome

import com.android.base.receiver.NetworkState
import com.solvinix.mainapp.socket.WsMessageDispatcher
import io.reactivex.functions.Consumer

/**
 * 网络状态变化消费者
 */
internal class NetworkStateConsumer(private val activity: NewHomeActivity) : Consumer<Any> {
    @Throws(Exception::class)
    override fun accept(o: Any) {
        val state = o as NetworkState
        if (state.isConnected && !activity.firstLoad && activity.refreshOnResume) {

            // connect
            WsMessageDispatcher.connect(activity)
            activity.firstLoad = false
        }
    }
}
